/*
 * Shows the About screen: product name, serial number, hardware version and app version, a link to
 * the user agreement page, and a file share reached by tapping the hardware info label. onCreate
 * applies the saved language first, then binds the layout, wires the click handlers, sets up
 * PageAboutModel and fills the text fields. The device fields come from the USB device and byte
 * array in the launching intent when both are present. Otherwise they come from preference values
 * that initLanguage reads, so initLanguage must run before initTempPara.
 */
package com.zalraNia.xwild.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.hardware.usb.UsbDevice
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtAboutBinding
import com.zalraNia.xwild.viewmodel.PageAboutModel

import java.io.File
import java.util.Locale

class About_KT : BaseActivity(), View.OnClickListener {
    private var tvPname: TextView? = null
    var tvSoftVersion: TextView? = null
    private var strPname: String? = null
    private var strSn: String? = null
    private var strHardVersion: String? = null
    var dataBinding: KtAboutBinding? = null
    var pageAboutModel: PageAboutModel? = null
    var tvProductSn: TextView? = null
    var tvHardwareVersion: TextView? = null
    var stProductSoftVersion: String? = null
    var tempPara: ByteArray? = null
    private var isDeviceType = 0
    private var mUsbDevice: UsbDevice? = null
    private var clickNumber = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated so the strings loaded afterwards use the applied
        // locale. It also fills strPname, strSn and strHardVersion, which initTempPara needs
        // later.
        initLanguage()
        setContentView(R.layout.kt_about)
        // This inflates the layout a second time and replaces the view set just above; the binding
        // and its listeners refer to this second view.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.kt_about)
        dataBinding!!.title.titleContent.setText(resources.getString(R.string.About))
        dataBinding!!.title.titleBack.setOnClickListener(this)
        dataBinding!!.btPravicy.setOnClickListener(this)
        dataBinding!!.tvHardwareinfo.setOnClickListener(this)
        pageAboutModel = ViewModelProvider(this)[PageAboutModel::class.java]
        pageAboutModel?.setContextObject(this)
        pageAboutModel?.init()
        initTempPara()
    }

    private var sharedPreferences: SharedPreferences? = null
    private var configuration: Configuration? = null
    private var languageStr: String? = null
    private var metrics: DisplayMetrics? = null
    var locale_language: String? = null
    private var language = 0
    /**
     * A stored code from 0 to 4 reapplies the matching locale to the resources; codes 3 and 4 set
     * the locale but not the layout direction. With no stored code (-1), it stores a code derived
     * from the system language and leaves the configuration unchanged. A system language other
     * than these five stores nothing, so the check repeats on the next start.
     */
    private fun initLanguage() {
        sharedPreferences = getSharedPreferences("setting_share", Context.MODE_PRIVATE)
        configuration = resources.configuration
        metrics = resources.displayMetrics
        locale_language = Locale.getDefault().language
        languageStr = sharedPreferences!!.getString("LanguageStr", "zh")
        // These three values are the fallback text in initTempPara when the intent carries no
        // device data; the defaults appear if the keys were never written.
        strPname = sharedPreferences!!.getString("deviceName", "Pname")
        strSn = sharedPreferences!!.getString("SN", "Sn")
        strHardVersion = sharedPreferences!!.getString("deviceVersion", "HardVersion")
        language = sharedPreferences!!.getInt("Language", -1)
        if (language != -1) {
            when (language) {
                0 -> {
                    sharedPreferences!!.edit().putInt("Language", 0).commit()
                    configuration!!.locale = Locale.SIMPLIFIED_CHINESE
                    configuration!!.setLayoutDirection(Locale.SIMPLIFIED_CHINESE)
                    resources.updateConfiguration(configuration, metrics)
                }

                1 -> {
                    sharedPreferences!!.edit().putInt("Language", 1).commit()
                    configuration!!.locale = Locale.ENGLISH
                    configuration!!.setLayoutDirection(Locale.ENGLISH)
                    resources.updateConfiguration(configuration, metrics)
                }

                2 -> {
                    sharedPreferences!!.edit().putInt("Language", 2).commit()
                    configuration!!.locale = Locale("ru")
                    configuration!!.setLayoutDirection(Locale("ru"))
                    resources.updateConfiguration(configuration, metrics)
                }

                3 -> {
                    sharedPreferences!!.edit().putInt("Language", 3).apply()
                    configuration!!.locale = Locale("de", "De")
                    resources?.updateConfiguration(configuration, metrics)
                }

                4 -> {
                    sharedPreferences!!.edit().putInt("Language", 4).apply()
                    configuration!!.locale = Locale("fr", "Fr")
                    resources?.updateConfiguration(configuration, metrics)
                }
            }
        } else {
            if (locale_language == "zh") {
                sharedPreferences!!.edit().putInt("Language", 0).commit()
            } else if (locale_language == "en") {
                sharedPreferences!!.edit().putInt("Language", 1).commit()
            } else if (locale_language == "ru") {
                sharedPreferences!!.edit().putInt("Language", 2).commit()
            } else if (locale_language == "de") {
                sharedPreferences!!.edit().putInt("Language", 3).apply()
            } else if (locale_language == "fr") {
                sharedPreferences!!.edit().putInt("Language", 4).apply()
            }
        }
    }

    /**
     * When isDeviceType is 1, the problem text is swapped for the second variant; the other fields
     * depend only on the two extras below.
     */
    fun initTempPara(){
        mUsbDevice =
            this.intent.getParcelableExtra("usbdevice")
        tempPara = intent.getByteArrayExtra("tempPara")
        isDeviceType = intent.getIntExtra("isDeviceType", 0)

        if (isDeviceType==1){
            dataBinding!!.tvProblemcontent.text = resources.getString(R.string.problemcontent2)
        }

        // getTempPara_2 force-unwraps both mUsbDevice and tempPara, so it runs only when both
        // extras are present.
        if (mUsbDevice == null || tempPara == null){
            dataBinding!!.tvProductname.text = resources.getString(R.string.Product_name) + strPname
            dataBinding!!.tvProductsn.text = resources.getString(R.string.Product_SN) + strSn
            dataBinding!!.tvHardwareversion.text =
                resources.getString(R.string.Product_soft_version) + strHardVersion
            dataBinding!!.tvSoftversion.text =
                resources.getString(R.string.Soft_version) + getVersionName(this)
        }else{
            getTempPara_2()
        }

    }
    /**
     * The serial number is read from bytes 0 to 15 of tempPara and the version from bytes 32 to
     * 47. The array needs at least 48 bytes, or subByte throws.
     */
    fun getTempPara_2() {
        // Index of the first zero byte in each 16-byte field; 0 when there is none
        val snBytes = subByte(tempPara, 0, 16)!!
        var ltsTab = 0
        for (i in snBytes.indices) {
            if (snBytes[i].toInt() == 0) {
                ltsTab = i
                break
            }
        }
        val hwBytes = subByte(tempPara, 32, 16)!!
        var lthwTab = 0
        for (i in hwBytes.indices) {
            if (hwBytes[i].toInt() == 0) {
                lthwTab = i
                break
            }
        }
        Log.e("Wx999888777","ltsTab:${ltsTab}")
        // Trim drops whitespace, not zero bytes, so the zero bytes stay and count toward the 7
        // characters that substring needs.
        val sn = String(tempPara!!, 0, 16).trim().substring(6, 7)
        // If the seventh character is "a", the serial length goes one byte past the first zero.
        // For example, "ABCDEFa" followed by zeros has its first zero at 7, giving a length of 8.
        if (sn.equals("a")) ltsTab += 1
        dataBinding!!.tvProductname.text =
            resources.getString(R.string.Product_name) + mUsbDevice!!.productName
        var productSn = "null"
        // When ltsTab is 0, either because byte 0 is zero or because the field has no zero, the
        // string is empty and "null" is shown. For example, "SN12345" followed by a zero gives
        // ltsTab 7 and shows "SN12345".
        if (String(tempPara!!, 0, ltsTab) != "") productSn = String(tempPara!!, 0, ltsTab)
        dataBinding!!.tvProductsn.text = resources.getString(R.string.Product_SN) + productSn
        // This local hides the field of the same name, which stays null.
        var stProductSoftVersion = "null"
        if (String(tempPara!!, 32, lthwTab) != "") stProductSoftVersion =
            String(tempPara!!, 32, lthwTab)
        dataBinding!!.tvHardwareversion.text =
            resources.getString(R.string.Product_soft_version) + stProductSoftVersion
        dataBinding!!.tvSoftversion.text =
            resources.getString(R.string.Soft_version) + getVersionName(this)
    }

    fun convertTwoSignInt(b1: Byte): Byte {
        return b1
    }

    /**
     * This copies length bytes starting at off into a new array. System.arraycopy throws if b is
     * null or if off plus length passes the end of b, so the result is never null.
     */
    fun subByte(b: ByteArray?, off: Int, length: Int): ByteArray? {
        val b1 = ByteArray(length)
        System.arraycopy(b, off, b1, 0, length)
        return b1
    }

    /**
     * It returns this package's versionName, or null if the lookup throws. String concatenation
     * with a null result shows "null" in the label.
     */
    @Synchronized
    fun getVersionName(context: Context): String? {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The authority must match a FileProvider declared for this package, and the file must lie
     * under one of its configured paths, or getUriForFile throws. The read-URI flag lets the
     * receiving app open the stream.
     */
    private fun shareFile(file: File) {
        val uri: Uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".fileProvider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(Intent.createChooser(shareIntent, "Share File"))
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back -> finish()
            R.id.tv_hardwareinfo -> {
                 // clickNumber is never reset, so every tap from the third onward opens the
                 // chooser again.
                 clickNumber++
                if (clickNumber >= 3){
                    shareFile(File(getExternalFilesDir(null), "hardWareInfo.txt"))
                }
            }
            R.id.bt_pravicy -> startActivity(Intent(this, UserAgreement_KT::class.java))
        }
    }
}
