/*
 * Maps the app's nine data-binding layouts to their generated binding classes. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, a switch on
 * that number picks the binding, and the root view's tag must equal the layout's "layout/<name>_0"
 * string before the binding is built. getLayoutId goes the other way, from such a tag string back
 * to the resource id, through InnerLayoutIdLookup. Ids not listed here yield null or 0, and
 * collectDependencies returns the library's base-adapter mapper as the one further mapper.
 */
package com.example.integrationproject;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.integrationproject.databinding.JavaMainBindingImpl;
import com.example.integrationproject.databinding.KtAboutBindingImpl;
import com.example.integrationproject.databinding.KtAgreementBindingImpl;
import com.example.integrationproject.databinding.KtAlbumBindingImpl;
import com.example.integrationproject.databinding.KtLanguagesetBindingImpl;
import com.example.integrationproject.databinding.KtShowphotoBindingImpl;
import com.example.integrationproject.databinding.KtShowvideoBindingImpl;
import com.example.integrationproject.databinding.KtStrokeStyleSelectioBindingImpl;
import com.example.integrationproject.databinding.TitlberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_JAVAMAIN = 1;

  private static final int LAYOUT_KTABOUT = 2;

  private static final int LAYOUT_KTAGREEMENT = 3;

  private static final int LAYOUT_KTALBUM = 4;

  private static final int LAYOUT_KTLANGUAGESET = 5;

  private static final int LAYOUT_KTSHOWPHOTO = 6;

  private static final int LAYOUT_KTSHOWVIDEO = 7;

  private static final int LAYOUT_KTSTROKESTYLESELECTIO = 8;

  private static final int LAYOUT_TITLBER = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.java_main, LAYOUT_JAVAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_about, LAYOUT_KTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_agreement, LAYOUT_KTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_album, LAYOUT_KTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_languageset, LAYOUT_KTLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_showphoto, LAYOUT_KTSHOWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_showvideo, LAYOUT_KTSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.kt_stroke_style_selectio, LAYOUT_KTSTROKESTYLESELECTIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.integrationproject.R.layout.titlber, LAYOUT_TITLBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.kt_album maps to 4, the switch takes the LAYOUT_KTALBUM case, and a tag of
    // "layout/kt_album_0" yields a KtAlbumBindingImpl; an id not in the table maps to 0 and falls
    // through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a view with no tag throws instead of returning null, because the tag
      // is the only check that the view matches the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_JAVAMAIN: {
          // The tag is compared with equals, so any other tag, even another layout's, throws
          // instead of returning null.
          if ("layout/java_main_0".equals(tag)) {
            return new JavaMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for java_main is invalid. Received: " + tag);
        }
        case  LAYOUT_KTABOUT: {
          if ("layout/kt_about_0".equals(tag)) {
            return new KtAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_about is invalid. Received: " + tag);
        }
        case  LAYOUT_KTAGREEMENT: {
          if ("layout/kt_agreement_0".equals(tag)) {
            return new KtAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_KTALBUM: {
          if ("layout/kt_album_0".equals(tag)) {
            return new KtAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_album is invalid. Received: " + tag);
        }
        case  LAYOUT_KTLANGUAGESET: {
          if ("layout/kt_languageset_0".equals(tag)) {
            return new KtLanguagesetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_languageset is invalid. Received: " + tag);
        }
        case  LAYOUT_KTSHOWPHOTO: {
          if ("layout/kt_showphoto_0".equals(tag)) {
            return new KtShowphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_showphoto is invalid. Received: " + tag);
        }
        case  LAYOUT_KTSHOWVIDEO: {
          if ("layout/kt_showvideo_0".equals(tag)) {
            return new KtShowvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_showvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_KTSTROKESTYLESELECTIO: {
          if ("layout/kt_stroke_style_selectio_0".equals(tag)) {
            return new KtStrokeStyleSelectioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kt_stroke_style_selectio is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLBER: {
          if ("layout/titlber_0".equals(tag)) {
            return new TitlberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlber is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, since every mapped case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a mapped layout only the first view's tag is checked, throwing when it is null; in every
    // case this overload returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same value that marks
    // an unmapped id elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup runs its static initializer, so the string map is
    // built only when a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new library mapper are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for BR ids, matching BR._all = 0; being a nested class, it is initialized only on first
   * use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked in getDataBinder and values the resource ids used in
     * INTERNAL_LAYOUT_ID_LOOKUP, so both tables must change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/java_main_0", com.example.integrationproject.R.layout.java_main);
      sKeys.put("layout/kt_about_0", com.example.integrationproject.R.layout.kt_about);
      sKeys.put("layout/kt_agreement_0", com.example.integrationproject.R.layout.kt_agreement);
      sKeys.put("layout/kt_album_0", com.example.integrationproject.R.layout.kt_album);
      sKeys.put("layout/kt_languageset_0", com.example.integrationproject.R.layout.kt_languageset);
      sKeys.put("layout/kt_showphoto_0", com.example.integrationproject.R.layout.kt_showphoto);
      sKeys.put("layout/kt_showvideo_0", com.example.integrationproject.R.layout.kt_showvideo);
      sKeys.put("layout/kt_stroke_style_selectio_0", com.example.integrationproject.R.layout.kt_stroke_style_selectio);
      sKeys.put("layout/titlber_0", com.example.integrationproject.R.layout.titlber);
    }
  }
}
