/*
 * Holds typed, final references to the views of the R.layout.java_main layout and gives static
 * entry points that either inflate that layout or attach to a view tree already built from it. The
 * protected constructor takes every view reference in one positional argument list and copies each
 * into the field of the same name, after handing the binding component, root view and local field
 * count to ViewDataBinding. The inflate overloads route to ViewDataBinding.inflateInternal and the
 * bind overloads to ViewDataBinding's bind, always with R.layout.java_main. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(), so only the deprecated
 * overloads let a caller pick it.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.integrationproject.R;
import com.zalraNia.xlink.tools.EnlargeObservation;
import com.zalraNia.xwild.tools.FDOrSX;
import com.zalraNia.xwild.tools.LaserSeekbar;
import com.zalraNia.xwild.tools.RoundMenuLaserView;
import com.zalraNia.xwild.tools.RoundMenuView;
import com.zalraNia.xwild.tools.SharpnessSeekbar;
import com.zalraNia.xwild.ui.AutoFitTextureView;
import com.zalraNia.xwild.utils.UVCCameraTextureView;
import com.zalraNia.xwild.utils.WindowUI;
import com.zalraNia.xwild.video.CustomVideoView;

/**
 * Declared abstract, so the object returned by inflate or bind is a subclass that the data binding
 * library matches to R.layout.java_main. Callers should rely only on the members declared here and
 * on those inherited from ViewDataBinding, such as getRoot().
 */
public abstract class JavaMainBinding extends ViewDataBinding {
  /**
   * Java names are case-sensitive, so this RelativeLayout and the TextView field about further
   * down are two separate fields. Mixing them up still compiles whenever the call only needs a
   * View.
   */
  @NonNull
  public final RelativeLayout About;

  @NonNull
  public final LinearLayout HDLayoutType;

  @NonNull
  public final TextView about;

  @NonNull
  public final ImageView aboutImg;

  /**
   * Typed as LottieAnimationView rather than a plain ImageView, so callers can use the Lottie
   * animation API on it without a cast; animationShutter below has the same type.
   */
  @NonNull
  public final LottieAnimationView animationMenu;

  @NonNull
  public final LottieAnimationView animationShutter;

  @NonNull
  public final ImageView baire;

  @NonNull
  public final ImageView blindSourceBack;

  /**
   * Typed as the project's UVCCameraTextureView, so that class's own methods are available
   * directly. It is a separate field from textureView, which holds an AutoFitTextureView.
   */
  @NonNull
  public final UVCCameraTextureView cameraView123;

  @NonNull
  public final ImageButton cjmod1;

  @NonNull
  public final ImageButton cjmod2;

  @NonNull
  public final ImageButton cjmod3;

  @NonNull
  public final TextView cjmodName;

  @NonNull
  public final LinearLayout cjmsLayoutType;

  @NonNull
  public final TextView closeJG;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView cw1;

  @NonNull
  public final ImageView cw2;

  @NonNull
  public final RelativeLayout detectUpdates;

  @NonNull
  public final ImageView detectUpdatesImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView dwfenhua;

  @NonNull
  public final EnlargeObservation eo;

  /**
   * Held as the project type FDOrSX, not as a generic View, so its methods can be called without a
   * cast. Use the name exactly as written: the field is fdOrsx and the type is FDOrSX.
   */
  @NonNull
  public final FDOrSX fdOrsx;

  @NonNull
  public final ImageView fenHua;

  @NonNull
  public final ImageView fhAdd;

  @NonNull
  public final ImageView fhLaser;

  @NonNull
  public final ImageView fhReduce;

  @NonNull
  public final ImageButton fhys1;

  @NonNull
  public final ImageButton fhys2;

  @NonNull
  public final ImageButton fhys3;

  @NonNull
  public final LinearLayout fhysLayoutType;

  @NonNull
  public final ImageView fx;

  @NonNull
  public final ImageView getcaptureButton;

  @NonNull
  public final ImageView goCJMS;

  @NonNull
  public final ImageView goSet;

  /**
   * The declared type is WindowUI, not a standard widget, so any code that replaces this view in
   * the layout must keep that class or the binding will not match.
   */
  @NonNull
  public final WindowUI guanniaoModeButtonMain;

  @NonNull
  public final ImageButton hd1;

  @NonNull
  public final ImageButton hd2;

  @NonNull
  public final ImageButton hd3;

  @NonNull
  public final TextView hdName;

  @NonNull
  public final ImageView heire;

  @NonNull
  public final ImageView hongtou;

  @NonNull
  public final ImageButton ibback;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbumPhoto;

  @NonNull
  public final ImageView ivBackgroundCorrect;

  @NonNull
  public final ImageView ivColdWarm;

  @NonNull
  public final ImageView ivFh;

  @NonNull
  public final ImageView ivForwardPage;

  @NonNull
  public final ImageView ivHotpoint;

  @NonNull
  public final ImageView ivJiguangCorrect;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMangyuanCorrect;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPipArea;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSharpness;

  @NonNull
  public final ImageView ivUltra;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView jgmodel;

  @NonNull
  public final RelativeLayout kzq;

  @NonNull
  public final RelativeLayout languageSet;

  @NonNull
  public final ImageView languageSetImg;

  /**
   * Typed as the project's LaserSeekbar, not android.widget.SeekBar, so SeekBar-only assumptions
   * hold only as far as that class allows. sbPlaySeek further down is the plain SeekBar.
   */
  @NonNull
  public final LaserSeekbar laser;

  @NonNull
  public final LinearLayout leftMenu;

  @NonNull
  public final LinearLayout leftMenuMore;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBackcorrect;

  @NonNull
  public final LinearLayout llHdplus;

  @NonNull
  public final LinearLayout llLaser;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llRotate180;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVideoControl;

  @NonNull
  public final TextView mOne;

  @NonNull
  public final TextView mThree;

  @NonNull
  public final TextView mTwo;

  @NonNull
  public final TextView mXP09One;

  @NonNull
  public final TextView mXP09Three;

  @NonNull
  public final TextView mXP09Two;

  @NonNull
  public final LinearLayout menuPaletteLayoutType;

  @NonNull
  public final ImageButton mod1;

  @NonNull
  public final ImageButton mod2;

  @NonNull
  public final ImageButton mod3;

  @NonNull
  public final ImageButton mod4;

  @NonNull
  public final ImageButton mod5;

  @NonNull
  public final TextView modName;

  @NonNull
  public final TextView movementCode;

  @NonNull
  public final TextView movementName;

  @NonNull
  public final TextView pnCode;

  @NonNull
  public final ImageView pzTP;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final RadioButton rbButton;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbRotate0;

  @NonNull
  public final RadioButton rbRotate180;

  @NonNull
  public final RadioButton rbRotate270;

  @NonNull
  public final RadioButton rbRotate90;

  @NonNull
  public final RadioButton rbSharp;

  @NonNull
  public final RadioButton rbSoft;

  @NonNull
  public final TextView rdOne;

  @NonNull
  public final TextView rdThree;

  @NonNull
  public final TextView rdTwo;

  @NonNull
  public final RelativeLayout relDistance;

  @NonNull
  public final RelativeLayout relLaser;

  @NonNull
  public final RelativeLayout relScaleValue;

  @NonNull
  public final RelativeLayout relShutter;

  /**
   * RadioGroup only enforces single selection among RadioButtons that are its children in the view
   * tree. This class does not decide which rb fields sit inside rgHdplus or rgLaser, because that
   * comes from the layout.
   */
  @NonNull
  public final RadioGroup rgHdplus;

  @NonNull
  public final RadioGroup rgLaser;

  @NonNull
  public final RelativeLayout rlAlbumList;

  @NonNull
  public final RelativeLayout rlMod1;

  @NonNull
  public final RelativeLayout rlMod2;

  @NonNull
  public final RelativeLayout rlMod3;

  @NonNull
  public final RelativeLayout rlMod4;

  @NonNull
  public final RelativeLayout rlMod5;

  @NonNull
  public final RelativeLayout rlVideoView;

  /**
   * A field assigned from its own constructor argument, separate from the root view that the
   * constructor passes to ViewDataBinding and that getRoot() returns. Do not treat the two as the
   * same object without checking.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The only field typed as the stock android.widget.SeekBar, so the usual setMax, setProgress and
   * OnSeekBarChangeListener API applies here.
   */
  @NonNull
  public final SeekBar sbPlaySeek;

  @NonNull
  public final TextView scaleValue;

  @NonNull
  public final ImageView scenes1;

  @NonNull
  public final ImageView scenes2;

  @NonNull
  public final ImageView scenes3;

  @NonNull
  public final ImageView scenes4;

  /**
   * A ScrollView accepts at most one direct child, so views added at runtime must go into that
   * child and not into this field.
   */
  @NonNull
  public final ScrollView seting;

  /**
   * Held as the project's SharpnessSeekbar type. sharpnessValue, sharpnessBack and sharpnessLayout
   * are plain framework views and are declared separately.
   */
  @NonNull
  public final SharpnessSeekbar sharpness;

  @NonNull
  public final ImageView sharpnessBack;

  @NonNull
  public final LinearLayout sharpnessLayout;

  @NonNull
  public final TextView sharpnessValue;

  @NonNull
  public final TextView showFileName;

  @NonNull
  public final TextView showFps;

  @NonNull
  public final RelativeLayout showQY;

  @NonNull
  public final ImageView shutButton;

  @NonNull
  public final TextView snCode;

  @NonNull
  public final TextView softwareHardwareVersion;

  @NonNull
  public final TextView softwareVersion;

  @NonNull
  public final RelativeLayout styleSelection;

  @NonNull
  public final ImageView styleSelectionImg;

  @NonNull
  public final TextView styleSelectionT;

  /**
   * Every switch field from here through switchVerb is android.widget.Switch, the framework class,
   * so framework Switch methods such as setChecked and setOnCheckedChangeListener work on them
   * directly.
   */
  @NonNull
  public final Switch switchAutomaticShutter;

  @NonNull
  public final Switch switchDistance;

  @NonNull
  public final Switch switchHighTemperature;

  @NonNull
  public final Switch switchImageFlipping;

  @NonNull
  public final Switch switchLaser;

  @NonNull
  public final Switch switchLogo;

  @NonNull
  public final Switch switchObjectRecognition;

  @NonNull
  public final Switch switchPictureInPictureRatio;

  @NonNull
  public final Switch switchPip;

  @NonNull
  public final Switch switchRotate180;

  @NonNull
  public final Switch switchRotate90;

  @NonNull
  public final Switch switchShutter;

  @NonNull
  public final Switch switchSystemCamera;

  @NonNull
  public final Switch switchTime;

  @NonNull
  public final Switch switchVerb;

  @NonNull
  public final TextView textRuntime;

  /**
   * Typed as AutoFitTextureView and kept separate from cameraView123. Code that draws into one of
   * these texture views must pick the field by its type and not assume the two are
   * interchangeable.
   */
  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final ImageView tiehong;

  /**
   * tv1 through tv4 are ImageView fields even though other tv-prefixed fields are TextViews. Go by
   * the declared type when calling setText or setImageResource.
   */
  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv2;

  @NonNull
  public final ImageView tv3;

  @NonNull
  public final ImageView tv4;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDetectupdates;

  @NonNull
  public final TextView tvDistance;

  /**
   * Despite the tv prefix, this field is a ListView, so its rows come from an Adapter and it has
   * no setText.
   */
  @NonNull
  public final ListView tvFileName;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTimer;

  /**
   * Also tv-prefixed but typed as LinearLayout, a container; tvTimer just above is the TextView.
   */
  @NonNull
  public final LinearLayout tvTimerBc;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvdrag;

  /**
   * Typed as the project's CustomVideoView. The playback controls nearby (ivPlay, sbPlaySeek,
   * tvCurrentTime, tvTotalTime) are separate fields, and nothing in this class links them to it.
   */
  @NonNull
  public final CustomVideoView videoView;

  /**
   * RoundMenuView and RoundMenuLaserView, on the next field, are distinct declared types, so one
   * can't be assigned where the other is expected.
   */
  @NonNull
  public final RoundMenuView xwildControl;

  @NonNull
  public final RoundMenuLaserView xwildLaserControl;

  @NonNull
  public final LinearLayout zRight;

  /**
   * Receives every view reference positionally, in the same order as the field declarations. Two
   * adjacent arguments of the same type, such as mod1 and mod2 or switchRotate180 and
   * switchRotate90, can be swapped without a compile error and would bind the wrong views.
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable values.
   */
  protected JavaMainBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      RelativeLayout About, LinearLayout HDLayoutType, TextView about, ImageView aboutImg,
      LottieAnimationView animationMenu, LottieAnimationView animationShutter, ImageView baire,
      ImageView blindSourceBack, UVCCameraTextureView cameraView123, ImageButton cjmod1,
      ImageButton cjmod2, ImageButton cjmod3, TextView cjmodName, LinearLayout cjmsLayoutType,
      TextView closeJG, ImageView colorButton, ImageView cross, ImageView cw1, ImageView cw2,
      RelativeLayout detectUpdates, ImageView detectUpdatesImg, TextView deviceName,
      ImageView dwfenhua, EnlargeObservation eo, FDOrSX fdOrsx, ImageView fenHua, ImageView fhAdd,
      ImageView fhLaser, ImageView fhReduce, ImageButton fhys1, ImageButton fhys2,
      ImageButton fhys3, LinearLayout fhysLayoutType, ImageView fx, ImageView getcaptureButton,
      ImageView goCJMS, ImageView goSet, WindowUI guanniaoModeButtonMain, ImageButton hd1,
      ImageButton hd2, ImageButton hd3, TextView hdName, ImageView heire, ImageView hongtou,
      ImageButton ibback, ImageView ivAbout, ImageView ivAlbum, ImageView ivAlbumPhoto,
      ImageView ivBackgroundCorrect, ImageView ivColdWarm, ImageView ivFh,
      ImageView ivForwardPage, ImageView ivHotpoint, ImageView ivJiguangCorrect, ImageView ivLeft,
      ImageView ivMangyuanCorrect, ImageView ivMenuMore, ImageView ivNextPage, ImageView ivPip,
      ImageView ivPipArea, ImageView ivPlay, ImageView ivSharpness, ImageView ivUltra,
      ImageView ivVideoRecord, ImageView jgmodel, RelativeLayout kzq, RelativeLayout languageSet,
      ImageView languageSetImg, LaserSeekbar laser, LinearLayout leftMenu,
      LinearLayout leftMenuMore, LinearLayout llAbout, LinearLayout llBackcorrect,
      LinearLayout llHdplus, LinearLayout llLaser, LinearLayout llPage, LinearLayout llRotate180,
      LinearLayout llTitle, LinearLayout llVideoControl, TextView mOne, TextView mThree,
      TextView mTwo, TextView mXP09One, TextView mXP09Three, TextView mXP09Two,
      LinearLayout menuPaletteLayoutType, ImageButton mod1, ImageButton mod2, ImageButton mod3,
      ImageButton mod4, ImageButton mod5, TextView modName, TextView movementCode,
      TextView movementName, TextView pnCode, ImageView pzTP, TextView ratio, RadioButton rbButton,
      RadioButton rbImage, RadioButton rbRotate0, RadioButton rbRotate180, RadioButton rbRotate270,
      RadioButton rbRotate90, RadioButton rbSharp, RadioButton rbSoft, TextView rdOne,
      TextView rdThree, TextView rdTwo, RelativeLayout relDistance, RelativeLayout relLaser,
      RelativeLayout relScaleValue, RelativeLayout relShutter, RadioGroup rgHdplus,
      RadioGroup rgLaser, RelativeLayout rlAlbumList, RelativeLayout rlMod1, RelativeLayout rlMod2,
      RelativeLayout rlMod3, RelativeLayout rlMod4, RelativeLayout rlMod5,
      RelativeLayout rlVideoView, RelativeLayout root, SeekBar sbPlaySeek, TextView scaleValue,
      ImageView scenes1, ImageView scenes2, ImageView scenes3, ImageView scenes4, ScrollView seting,
      SharpnessSeekbar sharpness, ImageView sharpnessBack, LinearLayout sharpnessLayout,
      TextView sharpnessValue, TextView showFileName, TextView showFps, RelativeLayout showQY,
      ImageView shutButton, TextView snCode, TextView softwareHardwareVersion,
      TextView softwareVersion, RelativeLayout styleSelection, ImageView styleSelectionImg,
      TextView styleSelectionT, Switch switchAutomaticShutter, Switch switchDistance,
      Switch switchHighTemperature, Switch switchImageFlipping, Switch switchLaser,
      Switch switchLogo, Switch switchObjectRecognition, Switch switchPictureInPictureRatio,
      Switch switchPip, Switch switchRotate180, Switch switchRotate90, Switch switchShutter,
      Switch switchSystemCamera, Switch switchTime, Switch switchVerb, TextView textRuntime,
      AutoFitTextureView textureView, ImageView tiehong, ImageView tv1, ImageView tv2,
      ImageView tv3, ImageView tv4, TextView tvCurrentTime, TextView tvDetectupdates,
      TextView tvDistance, ListView tvFileName, TextView tvPageNum, TextView tvReset,
      TextView tvTimer, LinearLayout tvTimerBc, TextView tvTotalTime, TextView tvdrag,
      CustomVideoView videoView, RoundMenuView xwildControl, RoundMenuLaserView xwildLaserControl,
      LinearLayout zRight) {
    // Java requires the superclass constructor to run first, so the base binding state (component
    // and root view) exists before any field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter shares its field's name and hides it, so the this. qualifier is what writes
    // the field. Without it the assignment would only reassign the parameter and leave the final
    // field unset, which would not compile.
    this.About = About;
    this.HDLayoutType = HDLayoutType;
    this.about = about;
    this.aboutImg = aboutImg;
    this.animationMenu = animationMenu;
    this.animationShutter = animationShutter;
    this.baire = baire;
    this.blindSourceBack = blindSourceBack;
    this.cameraView123 = cameraView123;
    this.cjmod1 = cjmod1;
    this.cjmod2 = cjmod2;
    this.cjmod3 = cjmod3;
    this.cjmodName = cjmodName;
    this.cjmsLayoutType = cjmsLayoutType;
    this.closeJG = closeJG;
    this.colorButton = colorButton;
    this.cross = cross;
    this.cw1 = cw1;
    this.cw2 = cw2;
    this.detectUpdates = detectUpdates;
    this.detectUpdatesImg = detectUpdatesImg;
    this.deviceName = deviceName;
    this.dwfenhua = dwfenhua;
    this.eo = eo;
    this.fdOrsx = fdOrsx;
    this.fenHua = fenHua;
    this.fhAdd = fhAdd;
    this.fhLaser = fhLaser;
    this.fhReduce = fhReduce;
    this.fhys1 = fhys1;
    this.fhys2 = fhys2;
    this.fhys3 = fhys3;
    this.fhysLayoutType = fhysLayoutType;
    this.fx = fx;
    this.getcaptureButton = getcaptureButton;
    this.goCJMS = goCJMS;
    this.goSet = goSet;
    this.guanniaoModeButtonMain = guanniaoModeButtonMain;
    this.hd1 = hd1;
    this.hd2 = hd2;
    this.hd3 = hd3;
    this.hdName = hdName;
    this.heire = heire;
    this.hongtou = hongtou;
    this.ibback = ibback;
    this.ivAbout = ivAbout;
    this.ivAlbum = ivAlbum;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivBackgroundCorrect = ivBackgroundCorrect;
    this.ivColdWarm = ivColdWarm;
    this.ivFh = ivFh;
    this.ivForwardPage = ivForwardPage;
    this.ivHotpoint = ivHotpoint;
    this.ivJiguangCorrect = ivJiguangCorrect;
    this.ivLeft = ivLeft;
    this.ivMangyuanCorrect = ivMangyuanCorrect;
    this.ivMenuMore = ivMenuMore;
    this.ivNextPage = ivNextPage;
    this.ivPip = ivPip;
    this.ivPipArea = ivPipArea;
    this.ivPlay = ivPlay;
    this.ivSharpness = ivSharpness;
    this.ivUltra = ivUltra;
    this.ivVideoRecord = ivVideoRecord;
    this.jgmodel = jgmodel;
    this.kzq = kzq;
    this.languageSet = languageSet;
    this.languageSetImg = languageSetImg;
    this.laser = laser;
    this.leftMenu = leftMenu;
    this.leftMenuMore = leftMenuMore;
    this.llAbout = llAbout;
    this.llBackcorrect = llBackcorrect;
    this.llHdplus = llHdplus;
    this.llLaser = llLaser;
    this.llPage = llPage;
    this.llRotate180 = llRotate180;
    this.llTitle = llTitle;
    this.llVideoControl = llVideoControl;
    this.mOne = mOne;
    this.mThree = mThree;
    this.mTwo = mTwo;
    this.mXP09One = mXP09One;
    this.mXP09Three = mXP09Three;
    this.mXP09Two = mXP09Two;
    this.menuPaletteLayoutType = menuPaletteLayoutType;
    this.mod1 = mod1;
    this.mod2 = mod2;
    this.mod3 = mod3;
    this.mod4 = mod4;
    this.mod5 = mod5;
    this.modName = modName;
    this.movementCode = movementCode;
    this.movementName = movementName;
    this.pnCode = pnCode;
    this.pzTP = pzTP;
    this.ratio = ratio;
    this.rbButton = rbButton;
    this.rbImage = rbImage;
    this.rbRotate0 = rbRotate0;
    this.rbRotate180 = rbRotate180;
    this.rbRotate270 = rbRotate270;
    this.rbRotate90 = rbRotate90;
    this.rbSharp = rbSharp;
    this.rbSoft = rbSoft;
    this.rdOne = rdOne;
    this.rdThree = rdThree;
    this.rdTwo = rdTwo;
    this.relDistance = relDistance;
    this.relLaser = relLaser;
    this.relScaleValue = relScaleValue;
    this.relShutter = relShutter;
    this.rgHdplus = rgHdplus;
    this.rgLaser = rgLaser;
    this.rlAlbumList = rlAlbumList;
    this.rlMod1 = rlMod1;
    this.rlMod2 = rlMod2;
    this.rlMod3 = rlMod3;
    this.rlMod4 = rlMod4;
    this.rlMod5 = rlMod5;
    this.rlVideoView = rlVideoView;
    // The root field is assigned like any other view, which confirms it is independent of the
    // _root argument already stored by the super call.
    this.root = root;
    this.sbPlaySeek = sbPlaySeek;
    this.scaleValue = scaleValue;
    this.scenes1 = scenes1;
    this.scenes2 = scenes2;
    this.scenes3 = scenes3;
    this.scenes4 = scenes4;
    this.seting = seting;
    this.sharpness = sharpness;
    this.sharpnessBack = sharpnessBack;
    this.sharpnessLayout = sharpnessLayout;
    this.sharpnessValue = sharpnessValue;
    this.showFileName = showFileName;
    this.showFps = showFps;
    this.showQY = showQY;
    this.shutButton = shutButton;
    this.snCode = snCode;
    this.softwareHardwareVersion = softwareHardwareVersion;
    this.softwareVersion = softwareVersion;
    this.styleSelection = styleSelection;
    this.styleSelectionImg = styleSelectionImg;
    this.styleSelectionT = styleSelectionT;
    this.switchAutomaticShutter = switchAutomaticShutter;
    this.switchDistance = switchDistance;
    this.switchHighTemperature = switchHighTemperature;
    this.switchImageFlipping = switchImageFlipping;
    this.switchLaser = switchLaser;
    this.switchLogo = switchLogo;
    this.switchObjectRecognition = switchObjectRecognition;
    this.switchPictureInPictureRatio = switchPictureInPictureRatio;
    this.switchPip = switchPip;
    this.switchRotate180 = switchRotate180;
    this.switchRotate90 = switchRotate90;
    this.switchShutter = switchShutter;
    this.switchSystemCamera = switchSystemCamera;
    this.switchTime = switchTime;
    this.switchVerb = switchVerb;
    this.textRuntime = textRuntime;
    this.textureView = textureView;
    this.tiehong = tiehong;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDetectupdates = tvDetectupdates;
    this.tvDistance = tvDistance;
    this.tvFileName = tvFileName;
    this.tvPageNum = tvPageNum;
    this.tvReset = tvReset;
    this.tvTimer = tvTimer;
    this.tvTimerBc = tvTimerBc;
    this.tvTotalTime = tvTotalTime;
    this.tvdrag = tvdrag;
    this.videoView = videoView;
    this.xwildControl = xwildControl;
    this.xwildLaserControl = xwildLaserControl;
    this.zRight = zRight;
  }

  /**
   * Inflates a fresh view tree from R.layout.java_main and returns its binding. parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static JavaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component so callers never have to handle the deprecated
    // four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JavaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, LayoutInflater adds the new root to parent. When it is false
    // but parent is non-null, parent is still used to build the root's layout params, so passing
    // the real container gives correct sizing.
    return ViewDataBinding.<JavaMainBinding>inflateInternal(inflater, R.layout.java_main, parent, attachToParent, component);
  }

  /**
   * Inflates the layout with no parent and does not attach it. The caller must add getRoot() to a
   * container, or set it as content, for it to appear.
   */
  @NonNull
  public static JavaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which takes the same path as the deprecated
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the other overload that takes a component: new code should
   * call inflate(LayoutInflater) instead.
   */
  @NonNull
  @Deprecated
  public static JavaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // so the root's XML layout attributes are not applied until the view is added somewhere that
    // sets them.
    return ViewDataBinding.<JavaMainBinding>inflateInternal(inflater, R.layout.java_main, null, false, component);
  }

  /**
   * Builds a binding for a view tree that was already inflated from R.layout.java_main, for
   * example by setContentView, instead of inflating a new one.
   */
  @NonNull
  public static JavaMainBinding bind(@NonNull View view) {
    // Supplies the default component, so this overload and bind(view, null) differ only in which
    // component reaches the base class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a component explicitly; bind(View) is the form
   * to use.
   */
  @NonNull
  @Deprecated
  public static JavaMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type for the given layout id, and the cast narrows
    // it to this class; the view must come from R.layout.java_main for the result to match.
    return (JavaMainBinding)bind(component, view, R.layout.java_main);
  }
}
