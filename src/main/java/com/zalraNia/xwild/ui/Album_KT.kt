/*
 * Shows the images and MP4 videos in one DCIM subfolder as a grid, newest first, and lets the user
 * open, select, delete or share them. onCreate applies the saved language, binds the layout, picks
 * the folder from the "isDeviceType" extra and starts a background thread to scan it. The scan
 * fills list and then, on the UI thread, builds the adapter and dismisses the loading dialog.
 * Tapping an item's selection flips its check flag in list and mirrors that in checkList, and the
 * delete, share and upload code acts only on checkList. Rotation switches the grid between 3 and 4
 * columns through HAVScreens.
 */
package com.zalraNia.xwild.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtAlbumBinding
import com.zalraNia.xwild.adapter.AlbumAdapter
import com.zalraNia.xwild.bean.AlbumData
import com.zalraNia.xwild.tools.CustomDialog
import com.zalraNia.xwild.tools.GridItemDecoration
import com.zalraNia.xwild.tools.LanguageUtil
import com.zalraNia.xwild.tools.OkUtils
import com.zalraNia.xwild.tools.PictureUtil
import com.zalraNia.xwild.tools.WeiboDialogUtils

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class Album_KT : BaseActivity(), View.OnClickListener {


    var gridLayoutManager: GridLayoutManager? = null
    var imgUrl: String? = null
    var albumAdapter: AlbumAdapter? = null
    var dataBinding: KtAlbumBinding? = null
    /**
     * Language code string from LanguageUtil.getStrings, passed as both locale arguments when the
     * delete dialog's title and message are built.
     */
    var laguageStr = ""
    /**
     * Folder switch read from the launching intent: 1 selects DCIM/XW2, any other value selects
     * DCIM/XWild.
     */
    private var isDeviceType = 0
    /**
     * Every shown entry, in display order; the adapter is built on this same list, so removals
     * here show in the grid after notifyDataSetChanged.
     */
    var list = ArrayList<AlbumData>()
    /**
     * Selected entries in the order they were tapped; an entry is removed again by matching
     * imgUrl.
     */
    var checkList = ArrayList<AlbumData>()
    private var itemDecoration: GridItemDecoration? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var metrics: DisplayMetrics
    private lateinit var configuration: Configuration
    var mWeiboDialog: Dialog? = null
    var locale_language: String? = null
    private var language = 0
    private var languageStr: String? = null
    /**
     * 1 means portrait with 3 columns, 2 means landscape with 4. It starts at 1 and only
     * onConfigurationChanged changes it.
     */
    var HAVScreens = 1

    var updateDialog: ProgressDialog? = null
    /**
     * Count of finished uploads and index of the next checkList entry to upload; set back to 0
     * when the last one is done.
     */
    private var upIntNum = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: it assigns sharedPreferences, read two lines below, and sets the locale
        // before the layout's strings are resolved.
        initLanguage()

        setContentView(R.layout.kt_album);

        // On a first launch initLanguage has already stored a code taken from the system language,
        // if it was one of the five handled.
        laguageStr = LanguageUtil.getStrings(sharedPreferences.getInt("Language", -1))

        // This binding inflates the layout and becomes the content view; all later view access
        // goes through dataBinding.
        dataBinding = DataBindingUtil.setContentView<KtAlbumBinding>(this, R.layout.kt_album)
        dataBinding!!.title.titleBack.setOnClickListener(this)
        dataBinding!!.bottomShare.setOnClickListener(this)
        dataBinding!!.buttonDelete.setOnClickListener(this)
        dataBinding!!.title.titleContent.setText(resources.getString(R.string.album))
        dataBinding!!.title.titleRight.visibility = View.GONE

        isDeviceType = intent.getIntExtra("isDeviceType", 0)
        if(isDeviceType == 1){
            imgUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) .toString() + "/XW2"
        }else{
            imgUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) .toString() + "/XWild"
        }

        // Creating the folder means the scan finds a directory, even if it is empty, rather than a
        // missing path.
        val file = File(imgUrl)
        if (!file.exists()) {
            File(imgUrl).mkdirs()
        }

        // Stays on screen until the scan's UI-thread block dismisses it.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this,resources.getString(R.string.loading), 1)
        // The scan reads every file and every video's metadata, so it runs off the main thread;
        // only its runOnUiThread block touches views.
        Thread {
            getLocalImgMsg(imgUrl!!)
        }.start()

    }

    /**
     * A stored code from 0 to 4 is applied to the resources as zh-CN, English, Russian, German or
     * French. With no stored code (-1), only a code derived from the system language is saved and
     * the resources are left as they are. A system language outside those five saves nothing, so
     * the same check runs on the next start. Also builds the grid decoration.
     */
    private fun initLanguage() {
        sharedPreferences = getSharedPreferences("setting_share", Context.MODE_PRIVATE)
        configuration = resources.configuration
        metrics = resources.displayMetrics
        locale_language = Locale.getDefault().language
        languageStr = sharedPreferences.getString("LanguageStr", "zh")
        language = sharedPreferences.getInt("Language", -1)
        if (language != -1) {
            when (language) {
                0 -> {
                    sharedPreferences.edit().putInt("Language", 0).commit()
                    configuration.locale = Locale.SIMPLIFIED_CHINESE
                    configuration.setLayoutDirection(Locale.SIMPLIFIED_CHINESE)
                    resources.updateConfiguration(configuration, metrics)
                }
                1 -> {
                    sharedPreferences.edit().putInt("Language", 1).commit()
                    configuration.locale = Locale.ENGLISH
                    configuration.setLayoutDirection(Locale.ENGLISH)
                    resources.updateConfiguration(configuration, metrics)
                }
                2 -> {
                    sharedPreferences.edit().putInt("Language", 2).commit()
                    configuration.locale = Locale("ru")
                    configuration.setLayoutDirection(Locale("ru"))
                    resources.updateConfiguration(configuration, metrics)
                }
                3 -> {
                    sharedPreferences.edit().putInt("Language", 3).commit()
                    configuration.locale = Locale("de")
                    configuration.setLayoutDirection(Locale("de"))
                    resources.updateConfiguration(configuration, metrics)
                }
                4 -> {
                    sharedPreferences.edit().putInt("Language", 4).commit()
                    configuration.locale = Locale("fr")
                    configuration.setLayoutDirection(Locale("fr"))
                    resources.updateConfiguration(configuration, metrics)
                }
            }

        } else {
            // For example, a system language of "de" stores 3, which the next start applies as
            // Locale("de").
            when(locale_language){
                "zh" -> {
                    sharedPreferences.edit().putInt("Language", 0).commit()
                }
                "en" -> {
                    sharedPreferences.edit().putInt("Language", 1).commit()
                }
                "ru" -> {
                    sharedPreferences.edit().putInt("Language", 2).commit()
                }
                "de" -> {
                    sharedPreferences.edit().putInt("Language", 3).commit()
                }
                "fr" -> {
                    sharedPreferences.edit().putInt("Language", 4).commit()
                }
            }
        }
        // Built once and reused on every orientation change; the itemDecorationCount checks
        // elsewhere keep it from being added twice.
        itemDecoration = GridItemDecoration.Builder(this)
                .setHorizontalSpan(3)
                .setVerticalSpan(5)
                .setColorResource(R.color.colorWhite)
                .setShowLastLine(true)
                .build()

    }

    /**
     * Builds list from the folder's files, newest first, then creates the adapter and the tap
     * handlers on the UI thread. If getFiles returns null, nothing on the UI is set up.
     */
    private fun getLocalImgMsg(img: String) {

        var allFiles = listFileSortByModifyTime(img)

        if (allFiles != null) {
            for (i in allFiles.indices) {
                // checkIsImageFile accepts mp4 as well, so videos enter the grid. Only they get a
                // duration: "a.mp4" of 42 s gets "0:42", "b.jpg" gets "".
                if(checkIsImageFile(allFiles[i].path)) {
                    val data = AlbumData()
                    data.imgUrl = allFiles[i].path
                    data.duration = if(checkIsVideoFile(allFiles[i].path)) getLocalVideoDuration(allFiles[i].path) else ""
                    list.add(data)
                }
            }

            runOnUiThread {

                albumAdapter = AlbumAdapter(this, list, R.layout.item_album);
                // Skips setup when the RecyclerView already has a decoration, so a decoration is
                // never added twice.
                if (dataBinding!!.photoList.itemDecorationCount == 0) {
                    if (HAVScreens == 1) {
                        dataBinding!!.photoList.layoutManager = GridLayoutManager(this, 3)
                        dataBinding!!.photoList.addItemDecoration(itemDecoration!!)
                    } else if (HAVScreens == 2) {
                        dataBinding!!.photoList.layoutManager = GridLayoutManager(this, 4)
                        dataBinding!!.photoList.addItemDecoration(itemDecoration!!)
                    }
                }
                dataBinding!!.photoList.adapter = albumAdapter
                albumAdapter!!.notifyDataSetChanged()
                mWeiboDialog!!.dismiss()

                // itemOnClick opens a viewer for the tapped entry. onClick toggles its selection.
                albumAdapter!!.setOnItemClickListener(object : AlbumAdapter.OnItemClickListener {
                    override fun itemOnClick(position: Int, item: AlbumData?) {

                        // The choice is made by extension: mp4 opens ShowVideo_KT with request
                        // code 1002, anything else opens ShowPhoto_KT with 1001. Both get the
                        // AlbumData as the "imageMsg" extra.
                        if(checkIsVideoFile(item!!.imgUrl)) {
                            startActivityForResult(Intent(this@Album_KT, ShowVideo_KT::class.java)
                                    .putExtra("imageMsg", item), 1002);
                        }else{
                            startActivityForResult(Intent(this@Album_KT, ShowPhoto_KT::class.java)
                                    .putExtra("imageMsg", item), 1001);
                        }
                    }

                    // Only the entry at position flips, and dt ends as its new state. For example,
                    // an unchecked item 2 becomes checked (dt true) and is appended to checkList;
                    // tapped again it becomes unchecked and the first checkList entry with the
                    // same imgUrl is removed.
                    override fun onClick(position: Int, item: AlbumData?) {
                        val len = list.size
                        var dt = false
                        for (i in 0 until len) {
                            if (i == position) {
                                if (list[i].check) {
                                    list[i].check = false
                                    dt = false
                                } else {
                                    list[i].check = true
                                    dt = true
                                }
                            }
                        }
                        if (!dt) {
                            for (i in checkList.indices) {
                                if (checkList[i].imgUrl == item!!.imgUrl) {
                                    checkList.removeAt(i)
                                    break
                                }
                            }
                        } else {
                            checkList.add(item!!)
                        }
                        // Refreshes the whole grid so the check marks are redrawn.
                        albumAdapter!!.notifyDataSetChanged()
                    }
                })

            }
        }
    }

    fun getLocalVideoDuration(filePath : String) :String{
        // Any failure, including a file with no duration metadata, yields an empty duration string
        // instead of an exception. The retriever is released either way.
        // 初始化MediaMetadataRetriever，用于读取媒体文件的数据
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath) // 设置媒体文件路径
            // 获取视频的总时长，单位为ms
            val duration =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The metadata is in milliseconds and integer division drops the remainder: "125400"
            // gives 125 s, which is "2:05".
            return cal((duration!!.toInt()/1000))

        } catch (e : Exception) {
            e.printStackTrace()
            return ""
        } finally {
            mmr.release()
        }
    }

    /**
     * Turns whole seconds into "m:ss", or "h:mm:ss" from an hour on. For example, 125 gives 2 minutes
     * 5 seconds, shown as "2:05". 3907 gives 1 hour, leaving 307, which is 5 minutes 7 seconds,
     * shown as "1:05:07".
     */
    fun cal(second: Int): String {
        var returnData = ""
        var hour_t = 0
        var minute_t = 0
        var second_t = 0
        if (second >= 3600) {
            hour_t = second / 3600

            if (second % 3600 != 0) {
                val leave1 = second % 3600
                if (leave1 >= 60) {
                    minute_t = leave1 / 60
                    second_t = leave1 % 60
                    if (second % 3600 == 0) {
                        second_t = 0
                    }
                } else {
                    minute_t = 0
                    second_t = leave1
                }
            } else {
                minute_t = 0
                second_t = 0

            }
        } else {
            hour_t = 0
            minute_t = second / 60
            second_t = second % 60
            if (second % 60 == 0) {
                second_t = 0
            }
        }
        if (hour_t == 0) {
            if (second_t < 10) {
                returnData = minute_t.toString() + ":0" + second_t //分:秒
            } else {
                returnData = minute_t.toString() + ":" + second_t //分:秒
            }
        } else {
            if (minute_t < 10) {
                returnData = hour_t.toString() + ":0" + minute_t + ":" + second_t.toString().padStart(2, '0') //时:分:秒
            } else {
                returnData =
                    hour_t.toString() + ":" + minute_t + ":" + second_t.toString().padStart(2, '0') //时:分:秒
            }
        }
        return returnData
    }

    /**
     * Newest first: the comparator returns 1 when the first file is older, so a larger
     * lastModified sorts earlier, and equal times keep their order. Null or empty input is
     * returned unchanged.
     */
    private fun listFileSortByModifyTime(path: String): List<File>? {
        var list: List<File>? = getFiles(path)
        if (list != null && !list.isEmpty()) {
            Collections.sort(list as MutableList<File>) { file, newFile ->
                if (file.lastModified() < newFile.lastModified()) {
                    1
                } else if (file.lastModified() == newFile.lastModified()) {
                    0
                } else {
                    -1
                }
            }
        }

        return list
    }

    /**
     * Returns null when the path is not a directory, and an empty list when listFiles returns
     * null. Subdirectories are included here and dropped later by the extension check.
     */
    private fun getFiles(realpath: String): List<File>? {
        var files: List<File>?
        val realFile = File(realpath)
        files = if (realFile.isDirectory) {
            listOf(*(realFile.listFiles() ?: arrayOf()))
        } else {
            null
        }
        return files
    }

    /**
     * The extension is the text after the last dot, lowercased. A name with no dot is compared as
     * a whole, so it never matches.
     */
    private fun checkIsImageFile(fName: String): Boolean {
        var isImageFile = false
        // 获取扩展名
        val FileEnd = fName.substring(
            fName.lastIndexOf(".") + 1,
            fName.length
        ).toLowerCase()
        if (FileEnd == "jpg" || FileEnd == "png" || FileEnd == "gif" || FileEnd == "jpeg" || FileEnd == "bmp" || FileEnd == "mp4") {
            isImageFile = true
        } else {
            isImageFile = false
        }
        return isImageFile
    }

    /**
     * Only mp4 counts as video. This choice decides which viewer opens, whether a duration is
     * read, and whether sharing is refused.
     */
    fun checkIsVideoFile(fName: String): Boolean {
        var isImageFile = false
        // 获取扩展名
        val FileEnd = fName.substring(
                fName.lastIndexOf(".") + 1,
                fName.length
        ).toLowerCase()
        if (FileEnd == "mp4" ) {
            isImageFile = true
        } else {
            isImageFile = false
        }
        return isImageFile
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            //返回
            R.id.title_back -> finish()
            //删除
            R.id.button_delete -> {
                // With no selection, a toast is shown and no dialog opens.
                if(checkList.size == 0){
                    Toast.makeText(this,
                            resources.getString(R.string.nopicturesvideosselected), Toast.LENGTH_LONG
                    ).show()
                }else {
                    val customDialog = CustomDialog(this)
                    customDialog.setMessage(
                        LanguageUtil.getStringByLocale(
                            this,
                            R.string.confirmdeletingthispicturevideo,
                            laguageStr,
                            laguageStr
                        )
                    )
                        .setTitle(
                            LanguageUtil.getStringByLocale(
                                this,
                                R.string.dig_tips,
                                laguageStr,
                                laguageStr
                            )
                        )
                        .setSingle(false).setNoNext(false)
                        .setNoReset(true)
                        .setOnClickBottomListener(object : CustomDialog.OnClickBottomListener {
                            override fun onPositiveClick() {
                                // The files are deleted first, then the checked entries are
                                // removed from list, walking backwards so each removeAt leaves the
                                // indices still to visit unchanged.
                                for (i in checkList.indices) {
                                    PictureUtil.deleteImage(File(checkList[i].imgUrl).path, this@Album_KT, 0)
                                }
                                // For example, with four entries checked at 1 and 3: i=3 is
                                // removed, i=2 is kept, i=1 is removed, leaving the former 0 and
                                // 2.
                                var i = list.size - 1
                                if (i >= 0) {
                                    while (true) {
                                        if (list[i].check) {
                                            list.removeAt(i)
                                        }
                                        i--
                                        if (i < 0) {
                                            break
                                        }
                                    }
                                }
                                albumAdapter!!.notifyDataSetChanged()
                                // Cleared after removal so the next selection starts empty,
                                // matching the now unchecked list.
                                checkList.clear()
                                customDialog.dismiss()

                            }
                            override fun onResetClick() {

                                customDialog.dismiss()
                            }

                            override fun onNegtiveClick() {
                                customDialog.dismiss()
                            }
                        }).show()

                }
            }
            //分享图片
            R.id.bottom_share -> {
                // Only images can be shared; the whole selection goes in one ACTION_SEND_MULTIPLE
                // intent.
                if(checkList.size != 0) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND_MULTIPLE //action设置为发送
                    val uris = java.util.ArrayList<Uri>() //用于添加多张图片的uri
                    for (image in checkList) {
                        // Any mp4 in the selection stops the whole share with a toast, before the
                        // chooser opens.
                        if(!checkIsVideoFile(image.imgUrl)) {
                            // On these brands the URI comes from the media store, and an image
                            // without a media-store row is left out. Elsewhere FileProvider builds
                            // it with the authority packageName + ".fileProvider", which has to
                            // match the provider declared in the manifest.
                            if(Build.BRAND.contains("Huawei") || Build.BRAND.contains("HUAWEI")) {
                                val uri: Uri? = getImagePathFromURI(this@Album_KT, image.imgUrl)
                                uri?.let { uris.add(it) }
                            }else {
                                uris.add(
                                    FileProvider.getUriForFile(
                                        applicationContext,
                                        this.packageName + ".fileProvider",
                                        File(image.imgUrl)
                                    )
                                )
                            }
                        }else{
                            Toast.makeText(this,
                                    resources.getString(R.string.onlysupportsimagesharing), Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    //设置分享内容的类型
                    shareIntent.type = "image/*"
                    startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.dPhoto)))
                }else{
                    Toast.makeText(this,
                            resources.getString(R.string.nopicturesvideosselected), Toast.LENGTH_LONG
                    ).show()
                }

            }
            else -> {}
        }
    }

    /**
     * Uploads one file. Each response bumps upIntNum on the UI thread and starts the next
     * checkList entry, so uploads run one at a time in selection order. Callers must show
     * updateDialog first and start with checkList[0]. For example, with 3 selected the progress
     * reads 33%, 66%, then 100%, after which the dialog closes.
     */
    fun uploadImage(path: String) {

        OkUtils.getInstance().upLoadImage("http://api.example/bigmodel/api/imgUpload",
            path, "",
            object : Callback {
                // A failure shows a toast and starts no further upload.
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("onFailure", "" + e)
                    runOnUiThread {
                        Toast.makeText(this@Album_KT, "上传失败", Toast.LENGTH_SHORT)
                            .show();
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once; here it is read just for the log.
                    Log.e("onResponse", "" + response.body!!.string())
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            upIntNum += 1
                            var percent = (((upIntNum) * 100) / checkList.size)
                            updateDialog!!.setMessage("上传中，进度：" + percent + "%")
                            if (upIntNum < checkList.size) {
                                uploadImage(checkList[upIntNum].imgUrl)
                            } else {
                                upIntNum = 0
                                updateDialog!!.dismiss()
                                Toast.makeText(this@Album_KT, "上传完成", Toast.LENGTH_SHORT)
                                    .show();
                            }
                        }
                    })
                }
            })
    }

    //根据文件路径查询图片在媒体库中的Uri
    fun getImagePathFromURI(context: Context, path: String?): Uri? {
        val cursor: Cursor = context.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            "(" + MediaStore.Images.Media.DATA + "=?)", arrayOf(path.toString()), null
        ) ?: return null

        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // id stays 0.
        cursor.moveToFirst()
        var id = 0
        while (!cursor.isAfterLast) {
            id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.moveToNext();
        }
        return if (id != 0) Uri.parse("content://media/external/images/media/" + id) else null
    }

    /**
     * Orientations other than portrait and landscape keep the previous HAVScreens.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) //竖屏
        {
            HAVScreens = 1
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) //横屏
        {
            HAVScreens = 2
        }
        // A new layout manager re-lays out the existing adapter with the new column count. The
        // decoration is added only if none is present yet.
        if (HAVScreens == 1) {
            dataBinding!!.photoList.layoutManager = GridLayoutManager(this, 3)
            if (dataBinding!!.photoList.itemDecorationCount == 0) {
                dataBinding!!.photoList.addItemDecoration(itemDecoration!!)
            }
        } else if (HAVScreens == 2) {
            dataBinding!!.photoList.layoutManager = GridLayoutManager(this, 4)
            if (dataBinding!!.photoList.itemDecorationCount == 0) {
                dataBinding!!.photoList.addItemDecoration(itemDecoration!!)
            }
        }
    }
}
