/*
 * Maps the app's layout ids and root-view tag strings to the binding classes that wrap those
 * layouts, and maps binding variable ids to their names, for the androidx data binding runtime. A
 * layout id passed to getDataBinder is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number then checks the root view's tag against one
 * exact string and constructs the matching binding class. getLayoutId runs the other way, from a
 * tag string to a layout id through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are filled in static initializers and only read by the code
 * here, so a layout must appear under the same name in the constants, both tables and the switch.
 */
package com.misalia.wanxiangapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.CreateLiteratureBinding;
import app.ui.binding.UserEmoticonBinding;
import app.ui.binding.HomeSpecialColumnBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.EditAlbumDialogBinding;
import app.ui.binding.CompleteWorksInfoBinding2;
import app.ui.binding.EmoticonDetailBinding2;
import app.ui.binding.PrivacySettingBinding;
import app.ui.binding.WorksCoverBinding;
import app.ui.binding.EpisodeItemBinding;
import app.ui.binding.EmoticonHistoryBinding;
import app.ui.binding.UserProfileBinding;
import app.ui.binding.HomeSpecialColumnBinding2;
import app.ui.binding.RedEnvelopeBindingImpl;
import app.ui.binding.UserEmoticonBinding2;
import app.ui.binding.CreateCartoonChapterBinding;
import app.ui.binding.VideoDetailsBinding;
import app.ui.binding.UserHomeBinding2;
import app.ui.binding.AlbumWorksItemBinding;
import app.ui.binding.CreateLiteratureChapterBinding;
import app.ui.binding.WorksDataItemBinding;
import app.ui.binding.TaskDataCardBinding;
import app.ui.binding.CreateLiteratureInfoBinding;
import app.ui.binding.WorksItemBinding;
import app.ui.binding.ItemTextCardBinding;
import app.ui.binding.EmoticonSearchBinding;
import app.ui.binding.EmoItemBinding;
import app.ui.binding.CreateCartoonInfoBinding;
import app.ui.binding.ItemWorksCoverBinding;
import app.ui.binding.ModifyWorksBinding;
import app.ui.binding.CoverCardBindingImpl;
import app.ui.binding.HomeVideoCoverItemBindingImpl;
import app.ui.binding.ActivityItemUploadBinding;
import app.ui.binding.WorksCoverItemBinding;
import app.ui.binding.CreateWorksModifyBinding;
import app.ui.binding.ItemWorksDetailBinding;
import app.ui.binding.ItemWorksCoverBinding2;
import app.ui.binding.WorksDetailsBinding3;
import app.ui.binding.ItemAlbumWorksBinding;
import app.ui.binding.ModifyWorksBinding2;
import app.ui.binding.ActivityCreateAlbumBindingImpl;
import app.ui.binding.EpisodeUploadBinding;
import app.ui.binding.ProjectTaskItemBinding;
import app.ui.binding.GroupInfoBinding;
import app.ui.binding.WorksCoverItemBinding2;
import app.ui.binding.WorksUploadItemBinding;
import app.ui.binding.IntegralDetailsBinding2;
import app.ui.binding.AuthorInfoBinding;
import app.ui.binding.WorksCoverItemBinding3;
import app.ui.binding.EpisodeCartoonItemBinding;
import app.ui.binding.CreatePhotoItemBinding;
import app.ui.binding.RechargeDetailsBinding;
import app.ui.binding.CompleteCartoonInfoBinding2;
import app.ui.binding.CoverMusicBinding;
import app.ui.binding.EpisodeItemBinding2;
import app.ui.binding.WorksItemBinding3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances share the same lookups and each
 * call depends only on its arguments and those tables. collectDependencies adds one more mapper,
 * from the androidx base adapters library, for the runtime to consult alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 56, one per layout, with no gaps. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats any value above 0 as a
   * known layout. A new layout can take any unused positive number, since the table and the switch
   * refer to it by constant name.
   */
  private static final int LAYOUT_ACTIVITYCATOONINFO = 1;

  private static final int LAYOUT_ACTIVITYCOMPLETECARTOONINFO = 2;

  private static final int LAYOUT_ACTIVITYCOMPLETELITERATURE = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETEWORKSINFO = 4;

  private static final int LAYOUT_ACTIVITYCREATECARTOONCHAPTER = 5;

  private static final int LAYOUT_ACTIVITYCREATELITERATURECHAPTER = 6;

  private static final int LAYOUT_ACTIVITYCREATELITERATUREINFO = 7;

  private static final int LAYOUT_ACTIVITYCREATEWORKSMODIFY = 8;

  private static final int LAYOUT_ACTIVITYCREATEWORKSMUSICMODIFY = 9;

  private static final int LAYOUT_ACTIVITYCREATEWORKSPHOTOMODIFY = 10;

  private static final int LAYOUT_ACTIVITYEMOTICON = 11;

  private static final int LAYOUT_ACTIVITYEMOTICONDETIAL = 12;

  private static final int LAYOUT_ACTIVITYEMOTICONDOWNLOADHISTORY = 13;

  private static final int LAYOUT_ACTIVITYEMOTICONUSER = 14;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 15;

  private static final int LAYOUT_ACTIVITYPRIVACY = 16;

  private static final int LAYOUT_ACTIVITYRECEIVERECEIVEREDENVELOPE = 17;

  private static final int LAYOUT_ACTIVITYSEARCHEMOTICON = 18;

  private static final int LAYOUT_ACTIVITYUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYVIDEOINFO = 20;

  private static final int LAYOUT_ACTIVITYWORKSDETAILS = 21;

  private static final int LAYOUT_DIALOGCREATEALBUM = 22;

  private static final int LAYOUT_DIALOGEDITALBUM = 23;

  private static final int LAYOUT_EMOTIONITEM = 24;

  /**
   * The constants follow the alphabetical order of the layout names they stand for, not any
   * grouping by screen. The order has no effect on behaviour, but the tables and the switch below
   * repeat it, which keeps the four places easy to compare.
   */
  private static final int LAYOUT_FRAGMENTUSER = 25;

  private static final int LAYOUT_HOMEANIMATIONCOVERITEM = 26;

  private static final int LAYOUT_HOMECOMICCOVERITEM = 27;

  private static final int LAYOUT_HOMELITERATURECOVERITEM = 28;

  private static final int LAYOUT_HOMEMUSICCOVERITEM = 29;

  private static final int LAYOUT_HOMENEWCOLUMNITEM = 30;

  private static final int LAYOUT_HOMEPHOTOCOVERITEM = 31;

  private static final int LAYOUT_HOMERECOMMENDCOLUMNITEM = 32;

  private static final int LAYOUT_HOMEVIDEOCOVERITEM = 33;

  private static final int LAYOUT_ITEMADDWORKS = 34;

  private static final int LAYOUT_ITEMALBUMWORKSCOVER = 35;

  private static final int LAYOUT_ITEMCARTOONEPISODE = 36;

  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 37;

  private static final int LAYOUT_ITEMCOMMONEPISODE = 38;

  private static final int LAYOUT_ITEMCREATEALBUMWORKSCOVER = 39;

  private static final int LAYOUT_ITEMCREATEANIMATIONCOVER = 40;

  private static final int LAYOUT_ITEMCREATEANIMECOVER = 41;

  private static final int LAYOUT_ITEMCREATECARTOONEPISODE = 42;

  private static final int LAYOUT_ITEMCREATELITERATURECOVER = 43;

  private static final int LAYOUT_ITEMCREATELITERATUREEPISODE = 44;

  private static final int LAYOUT_ITEMCREATEMUSICCOVER = 45;

  private static final int LAYOUT_ITEMCREATEPHOTOCOVER = 46;

  private static final int LAYOUT_ITEMCREATEVIDEOCOVER = 47;

  private static final int LAYOUT_ITEMINTEGRALDETAIL = 48;

  private static final int LAYOUT_ITEMLITERATUREEPISODE = 49;

  private static final int LAYOUT_ITEMPROJECTTASK = 50;

  private static final int LAYOUT_ITEMRECEIVEREDPACKETUSER = 51;

  private static final int LAYOUT_ITEMRECHARGEDETAIL = 52;

  private static final int LAYOUT_ITEMSUBJECTSTYLE1 = 53;

  private static final int LAYOUT_ITEMSUBJECTSTYLE2 = 54;

  private static final int LAYOUT_ITEMSUBJECTSTYLE3 = 55;

  /**
   * The highest local id. It equals the number of layouts, 56, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMSUBJECTWORKS = 56;

  /**
   * Translates a layout id into the local id that the switch in getDataBinder uses. The capacity
   * of 56 is only a starting size: SparseIntArray grows if more entries are put, so adding a
   * layout needs no change here beyond a new put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // The JVM runs this block once during class initialization, before any method of the class can
    // read the table, so readers on any thread see it filled. Each put pairs one layout id with
    // its local constant. If two puts used the same layout id, the later one would replace the
    // earlier pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_catoon_info, LAYOUT_ACTIVITYCATOONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_complete_cartoon_info, LAYOUT_ACTIVITYCOMPLETECARTOONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_complete_literature, LAYOUT_ACTIVITYCOMPLETELITERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_complete_works_info, LAYOUT_ACTIVITYCOMPLETEWORKSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_cartoon_chapter, LAYOUT_ACTIVITYCREATECARTOONCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_literature_chapter, LAYOUT_ACTIVITYCREATELITERATURECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_literature_info, LAYOUT_ACTIVITYCREATELITERATUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_works_modify, LAYOUT_ACTIVITYCREATEWORKSMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_works_music_modify, LAYOUT_ACTIVITYCREATEWORKSMUSICMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_create_works_photo_modify, LAYOUT_ACTIVITYCREATEWORKSPHOTOMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_emoticon, LAYOUT_ACTIVITYEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_emoticon_detial, LAYOUT_ACTIVITYEMOTICONDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_emoticon_download_history, LAYOUT_ACTIVITYEMOTICONDOWNLOADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_emoticon_user, LAYOUT_ACTIVITYEMOTICONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_receive_red_envelope, LAYOUT_ACTIVITYRECEIVERECEIVEREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_search_emoticon, LAYOUT_ACTIVITYSEARCHEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_video_info, LAYOUT_ACTIVITYVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.activity_works_details, LAYOUT_ACTIVITYWORKSDETAILS);
    // Dialog and fragment layouts go through the same table as activity layouts. The mapper does
    // not look at what hosts a view, only at its layout id and root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.dialog_create_album, LAYOUT_DIALOGCREATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.dialog_edit_album, LAYOUT_DIALOGEDITALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.emotion_item, LAYOUT_EMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_animation_cover_item, LAYOUT_HOMEANIMATIONCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_comic_cover_item, LAYOUT_HOMECOMICCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_literature_cover_item, LAYOUT_HOMELITERATURECOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_music_cover_item, LAYOUT_HOMEMUSICCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_new_column_item, LAYOUT_HOMENEWCOLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_photo_cover_item, LAYOUT_HOMEPHOTOCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_recommend_column_item, LAYOUT_HOMERECOMMENDCOLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.home_video_cover_item, LAYOUT_HOMEVIDEOCOVERITEM);
    // From here on, list and item layouts. Each still needs its entry in this table, its tag
    // string in InnerLayoutIdLookup and its case in getDataBinder. Without the entry here,
    // getDataBinder returns null for that layout even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_add_works, LAYOUT_ITEMADDWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_album_works_cover, LAYOUT_ITEMALBUMWORKSCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_cartoon_episode, LAYOUT_ITEMCARTOONEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_common_episode, LAYOUT_ITEMCOMMONEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_album_works_cover, LAYOUT_ITEMCREATEALBUMWORKSCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_animation_cover, LAYOUT_ITEMCREATEANIMATIONCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_anime_cover, LAYOUT_ITEMCREATEANIMECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_cartoon_episode, LAYOUT_ITEMCREATECARTOONEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_literature_cover, LAYOUT_ITEMCREATELITERATURECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_literature_episode, LAYOUT_ITEMCREATELITERATUREEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_music_cover, LAYOUT_ITEMCREATEMUSICCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_photo_cover, LAYOUT_ITEMCREATEPHOTOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_create_video_cover, LAYOUT_ITEMCREATEVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_integral_detail, LAYOUT_ITEMINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_literature_episode, LAYOUT_ITEMLITERATUREEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_project_task, LAYOUT_ITEMPROJECTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_receive_redpacket_user, LAYOUT_ITEMRECEIVEREDPACKETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_recharge_detail, LAYOUT_ITEMRECHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_subject_style1, LAYOUT_ITEMSUBJECTSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_subject_style2, LAYOUT_ITEMSUBJECTSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_subject_style3, LAYOUT_ITEMSUBJECTSTYLE3);
    // Last of 56 puts, one for each local constant declared above, in the same order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.wanxiangapp.R.layout.item_subject_works, LAYOUT_ITEMSUBJECTWORKS);
  }

  /**
   * Lists the mappers this one relies on: the androidx data binding base adapters. A fresh list
   * with a fresh mapper object is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives a plain ArrayList, and this mapper keeps no reference to it after
    // returning.
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 14 returns "viewModel" and 0 returns "_all".
   * Any id outside 0 to 19 returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks a case, and the root view's
   * tag must then equal that layout's tag string exactly before the binding is constructed with
   * the given component and view. A known layout with a missing or wrong tag throws. An unknown
   * layout returns null, so the runtime can try other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, if layoutId is the id of fragment_user, the table yields 25
    // (LAYOUT_FRAGMENTUSER). For an id the table lacks, SparseIntArray.get returns its default of
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of the 56 handled here. In that case no tag is read, the
    // method goes straight to the final return null, and the view may even lack a tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts never reach
      // the checks below.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as an error rather than a miss. A root view
      // inflated without its tag string stops here with a RuntimeException instead of getting null
      // back.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, not on tag. This also works when tag is not
      // a String: the comparison is then false and the case throws IllegalArgumentException.
      switch(localizedLayoutId) {
        // The same pattern repeats in every case. Match the string built as "layout/" plus the
        // layout name plus "_0", construct the listed binding class, or otherwise throw an
        // IllegalArgumentException whose message names the layout and the tag received.
        case  LAYOUT_ACTIVITYCATOONINFO: {
          if("layout/activity_catoon_info_0".equals(tag)) {
            // The binding class name differs from the layout name. The pairing is fixed only by
            // this case, so renaming either side means editing this line.
            return new CreateCartoonInfoBinding(component, view);
          }
          // Throwing here stops a view whose tag belongs to another layout, say
          // "layout/fragment_user_0", from being wrapped in the binding class meant for
          // activity_catoon_info.
          throw new IllegalArgumentException("The tag for activity_catoon_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETECARTOONINFO: {
          if("layout/activity_complete_cartoon_info_0".equals(tag)) {
            return new CompleteCartoonInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_cartoon_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETELITERATURE: {
          if("layout/activity_complete_literature_0".equals(tag)) {
            return new CreateLiteratureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_literature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEWORKSINFO: {
          if("layout/activity_complete_works_info_0".equals(tag)) {
            return new CompleteWorksInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_works_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECARTOONCHAPTER: {
          if("layout/activity_create_cartoon_chapter_0".equals(tag)) {
            return new CreateCartoonChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_cartoon_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATELITERATURECHAPTER: {
          if("layout/activity_create_literature_chapter_0".equals(tag)) {
            return new CreateLiteratureChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_literature_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATELITERATUREINFO: {
          if("layout/activity_create_literature_info_0".equals(tag)) {
            return new CreateLiteratureInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_literature_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEWORKSMODIFY: {
          if("layout/activity_create_works_modify_0".equals(tag)) {
            return new ModifyWorksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_works_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEWORKSMUSICMODIFY: {
          if("layout/activity_create_works_music_modify_0".equals(tag)) {
            return new CreateWorksModifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_works_music_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEWORKSPHOTOMODIFY: {
          if("layout/activity_create_works_photo_modify_0".equals(tag)) {
            return new ModifyWorksBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_works_photo_modify is invalid. Received: " + tag);
        }
        // activity_emoticon and activity_emoticon_user are bound with UserEmoticonBinding and
        // UserEmoticonBinding2 respectively. The layout id and tag decide which class a view gets,
        // not the similarity of the class names.
        case  LAYOUT_ACTIVITYEMOTICON: {
          if("layout/activity_emoticon_0".equals(tag)) {
            return new UserEmoticonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONDETIAL: {
          if("layout/activity_emoticon_detial_0".equals(tag)) {
            return new EmoticonDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONDOWNLOADHISTORY: {
          if("layout/activity_emoticon_download_history_0".equals(tag)) {
            return new EmoticonHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_download_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONUSER: {
          if("layout/activity_emoticon_user_0".equals(tag)) {
            return new UserEmoticonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if("layout/activity_group_info_0".equals(tag)) {
            return new GroupInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new PrivacySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVERECEIVEREDENVELOPE: {
          if("layout/activity_receive_red_envelope_0".equals(tag)) {
            // Some cases construct classes whose names end in Impl and others do not. Here both
            // are treated only as ViewDataBinding and receive the same two constructor arguments.
            return new RedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHEMOTICON: {
          if("layout/activity_search_emoticon_0".equals(tag)) {
            return new EmoticonSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINFO: {
          if("layout/activity_video_info_0".equals(tag)) {
            return new VideoDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKSDETAILS: {
          if("layout/activity_works_details_0".equals(tag)) {
            return new WorksDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_works_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEALBUM: {
          if("layout/dialog_create_album_0".equals(tag)) {
            // dialog_create_album is bound with a class whose name starts with Activity. The
            // switch goes by the local id alone, not by any naming pattern, so this pairing must
            // be kept as written.
            return new ActivityCreateAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_album is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITALBUM: {
          if("layout/dialog_edit_album_0".equals(tag)) {
            return new EditAlbumDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_album is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOTIONITEM: {
          if("layout/emotion_item_0".equals(tag)) {
            return new EmoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emotion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new UserHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // The animation, comic and literature home cover layouts map to three distinct classes
        // whose names differ only in a numeric suffix. Swapping two of these lines would attach
        // the wrong class to those views.
        case  LAYOUT_HOMEANIMATIONCOVERITEM: {
          if("layout/home_animation_cover_item_0".equals(tag)) {
            return new WorksCoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_animation_cover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMICCOVERITEM: {
          if("layout/home_comic_cover_item_0".equals(tag)) {
            return new WorksCoverItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_comic_cover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELITERATURECOVERITEM: {
          if("layout/home_literature_cover_item_0".equals(tag)) {
            return new WorksCoverItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for home_literature_cover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMUSICCOVERITEM: {
          if("layout/home_music_cover_item_0".equals(tag)) {
            return new CoverMusicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_music_cover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWCOLUMNITEM: {
          if("layout/home_new_column_item_0".equals(tag)) {
            return new HomeSpecialColumnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPHOTOCOVERITEM: {
          if("layout/home_photo_cover_item_0".equals(tag)) {
            return new WorksCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_photo_cover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECOMMENDCOLUMNITEM: {
          if("layout/home_recommend_column_item_0".equals(tag)) {
            return new HomeSpecialColumnBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOCOVERITEM: {
          if("layout/home_video_cover_item_0".equals(tag)) {
            return new HomeVideoCoverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_cover_item is invalid. Received: " + tag);
        }
        // item_add_works is bound with CoverCardBindingImpl. As in every case, the class is chosen
        // only by this line, so a search by layout name will not find it from the class side.
        case  LAYOUT_ITEMADDWORKS: {
          if("layout/item_add_works_0".equals(tag)) {
            return new CoverCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMWORKSCOVER: {
          if("layout/item_album_works_cover_0".equals(tag)) {
            return new ItemAlbumWorksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_works_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTOONEPISODE: {
          if("layout/item_cartoon_episode_0".equals(tag)) {
            return new EpisodeCartoonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cartoon_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLAYOUT: {
          if("layout/item_comment_layout_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONEPISODE: {
          if("layout/item_common_episode_0".equals(tag)) {
            return new EpisodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEALBUMWORKSCOVER: {
          if("layout/item_create_album_works_cover_0".equals(tag)) {
            return new AlbumWorksItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_album_works_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEANIMATIONCOVER: {
          if("layout/item_create_animation_cover_0".equals(tag)) {
            return new WorksDataItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_animation_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEANIMECOVER: {
          if("layout/item_create_anime_cover_0".equals(tag)) {
            return new WorksItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_anime_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECARTOONEPISODE: {
          if("layout/item_create_cartoon_episode_0".equals(tag)) {
            return new ActivityItemUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_cartoon_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATELITERATURECOVER: {
          if("layout/item_create_literature_cover_0".equals(tag)) {
            return new ItemWorksDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_literature_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATELITERATUREEPISODE: {
          if("layout/item_create_literature_episode_0".equals(tag)) {
            return new EpisodeUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_literature_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEMUSICCOVER: {
          if("layout/item_create_music_cover_0".equals(tag)) {
            return new WorksUploadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_music_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEPHOTOCOVER: {
          if("layout/item_create_photo_cover_0".equals(tag)) {
            return new CreatePhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_photo_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEVIDEOCOVER: {
          if("layout/item_create_video_cover_0".equals(tag)) {
            return new WorksItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_video_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALDETAIL: {
          if("layout/item_integral_detail_0".equals(tag)) {
            return new IntegralDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLITERATUREEPISODE: {
          if("layout/item_literature_episode_0".equals(tag)) {
            return new EpisodeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_literature_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTTASK: {
          if("layout/item_project_task_0".equals(tag)) {
            return new ProjectTaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_task is invalid. Received: " + tag);
        }
        // item_receive_redpacket_user is paired with AuthorInfoBinding. The tag string checked
        // here must stay identical to the key for the same layout in InnerLayoutIdLookup.
        case  LAYOUT_ITEMRECEIVEREDPACKETUSER: {
          if("layout/item_receive_redpacket_user_0".equals(tag)) {
            return new AuthorInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receive_redpacket_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEDETAIL: {
          if("layout/item_recharge_detail_0".equals(tag)) {
            return new RechargeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_detail is invalid. Received: " + tag);
        }
        // Local ids 53 to 56 cover the three item_subject_style layouts and item_subject_works, in
        // the same order as their names. Each is bound with a different class.
        case  LAYOUT_ITEMSUBJECTSTYLE1: {
          if("layout/item_subject_style1_0".equals(tag)) {
            return new TaskDataCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTSTYLE2: {
          if("layout/item_subject_style2_0".equals(tag)) {
            return new ItemTextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTSTYLE3: {
          if("layout/item_subject_style3_0".equals(tag)) {
            return new ItemWorksCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_style3 is invalid. Received: " + tag);
        }
        // Last of 56 cases, one per local constant, so every value INTERNAL_LAYOUT_ID_LOOKUP can
        // return has a case above.
        case  LAYOUT_ITEMSUBJECTWORKS: {
          if("layout/item_subject_works_0".equals(tag)) {
            return new ItemWorksCoverBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_works is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP or without a case above.
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views. Null or empty input returns null
   * before any lookup, and for a known layout the first view must carry a tag or a
   * RuntimeException is thrown. No case here builds a binding from several views, so every call
   * that returns gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the views after index 0 are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and, after the tag check passes, for known ones too.
    return null;
  }

  /**
   * The reverse of getDataBinder: turns a root tag string into a layout id. For example,
   * "layout/item_project_task_0" returns the id of item_project_task, while null or a string
   * absent from the map returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here gives null the same result as an unknown tag, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects, so a miss comes back as null. It is turned into 0 before
    // unboxing, which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag string to layout id, the inverse of the tag checks in getDataBinder. Every key here equals
   * the literal that the matching switch case compares against, so a tag accepted there maps back
   * to the same layout here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public and static, shared by all callers of getLayoutId. The capacity of 56 is the starting
     * size for the 56 entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Keys are "layout/" plus the layout name plus "_0". The string must match both the literal
      // in the corresponding switch case and the tag on that layout's root view.
      sKeys.put("layout/activity_catoon_info_0", com.misalia.wanxiangapp.R.layout.activity_catoon_info);
      sKeys.put("layout/activity_complete_cartoon_info_0", com.misalia.wanxiangapp.R.layout.activity_complete_cartoon_info);
      sKeys.put("layout/activity_complete_literature_0", com.misalia.wanxiangapp.R.layout.activity_complete_literature);
      sKeys.put("layout/activity_complete_works_info_0", com.misalia.wanxiangapp.R.layout.activity_complete_works_info);
      sKeys.put("layout/activity_create_cartoon_chapter_0", com.misalia.wanxiangapp.R.layout.activity_create_cartoon_chapter);
      sKeys.put("layout/activity_create_literature_chapter_0", com.misalia.wanxiangapp.R.layout.activity_create_literature_chapter);
      sKeys.put("layout/activity_create_literature_info_0", com.misalia.wanxiangapp.R.layout.activity_create_literature_info);
      sKeys.put("layout/activity_create_works_modify_0", com.misalia.wanxiangapp.R.layout.activity_create_works_modify);
      sKeys.put("layout/activity_create_works_music_modify_0", com.misalia.wanxiangapp.R.layout.activity_create_works_music_modify);
      sKeys.put("layout/activity_create_works_photo_modify_0", com.misalia.wanxiangapp.R.layout.activity_create_works_photo_modify);
      sKeys.put("layout/activity_emoticon_0", com.misalia.wanxiangapp.R.layout.activity_emoticon);
      sKeys.put("layout/activity_emoticon_detial_0", com.misalia.wanxiangapp.R.layout.activity_emoticon_detial);
      sKeys.put("layout/activity_emoticon_download_history_0", com.misalia.wanxiangapp.R.layout.activity_emoticon_download_history);
      sKeys.put("layout/activity_emoticon_user_0", com.misalia.wanxiangapp.R.layout.activity_emoticon_user);
      sKeys.put("layout/activity_group_info_0", com.misalia.wanxiangapp.R.layout.activity_group_info);
      sKeys.put("layout/activity_privacy_0", com.misalia.wanxiangapp.R.layout.activity_privacy);
      sKeys.put("layout/activity_receive_red_envelope_0", com.misalia.wanxiangapp.R.layout.activity_receive_red_envelope);
      sKeys.put("layout/activity_search_emoticon_0", com.misalia.wanxiangapp.R.layout.activity_search_emoticon);
      sKeys.put("layout/activity_user_info_0", com.misalia.wanxiangapp.R.layout.activity_user_info);
      sKeys.put("layout/activity_video_info_0", com.misalia.wanxiangapp.R.layout.activity_video_info);
      sKeys.put("layout/activity_works_details_0", com.misalia.wanxiangapp.R.layout.activity_works_details);
      sKeys.put("layout/dialog_create_album_0", com.misalia.wanxiangapp.R.layout.dialog_create_album);
      sKeys.put("layout/dialog_edit_album_0", com.misalia.wanxiangapp.R.layout.dialog_edit_album);
      sKeys.put("layout/emotion_item_0", com.misalia.wanxiangapp.R.layout.emotion_item);
      sKeys.put("layout/fragment_user_0", com.misalia.wanxiangapp.R.layout.fragment_user);
      sKeys.put("layout/home_animation_cover_item_0", com.misalia.wanxiangapp.R.layout.home_animation_cover_item);
      sKeys.put("layout/home_comic_cover_item_0", com.misalia.wanxiangapp.R.layout.home_comic_cover_item);
      sKeys.put("layout/home_literature_cover_item_0", com.misalia.wanxiangapp.R.layout.home_literature_cover_item);
      sKeys.put("layout/home_music_cover_item_0", com.misalia.wanxiangapp.R.layout.home_music_cover_item);
      sKeys.put("layout/home_new_column_item_0", com.misalia.wanxiangapp.R.layout.home_new_column_item);
      sKeys.put("layout/home_photo_cover_item_0", com.misalia.wanxiangapp.R.layout.home_photo_cover_item);
      sKeys.put("layout/home_recommend_column_item_0", com.misalia.wanxiangapp.R.layout.home_recommend_column_item);
      sKeys.put("layout/home_video_cover_item_0", com.misalia.wanxiangapp.R.layout.home_video_cover_item);
      sKeys.put("layout/item_add_works_0", com.misalia.wanxiangapp.R.layout.item_add_works);
      sKeys.put("layout/item_album_works_cover_0", com.misalia.wanxiangapp.R.layout.item_album_works_cover);
      sKeys.put("layout/item_cartoon_episode_0", com.misalia.wanxiangapp.R.layout.item_cartoon_episode);
      sKeys.put("layout/item_comment_layout_0", com.misalia.wanxiangapp.R.layout.item_comment_layout);
      sKeys.put("layout/item_common_episode_0", com.misalia.wanxiangapp.R.layout.item_common_episode);
      sKeys.put("layout/item_create_album_works_cover_0", com.misalia.wanxiangapp.R.layout.item_create_album_works_cover);
      sKeys.put("layout/item_create_animation_cover_0", com.misalia.wanxiangapp.R.layout.item_create_animation_cover);
      sKeys.put("layout/item_create_anime_cover_0", com.misalia.wanxiangapp.R.layout.item_create_anime_cover);
      sKeys.put("layout/item_create_cartoon_episode_0", com.misalia.wanxiangapp.R.layout.item_create_cartoon_episode);
      sKeys.put("layout/item_create_literature_cover_0", com.misalia.wanxiangapp.R.layout.item_create_literature_cover);
      sKeys.put("layout/item_create_literature_episode_0", com.misalia.wanxiangapp.R.layout.item_create_literature_episode);
      sKeys.put("layout/item_create_music_cover_0", com.misalia.wanxiangapp.R.layout.item_create_music_cover);
      sKeys.put("layout/item_create_photo_cover_0", com.misalia.wanxiangapp.R.layout.item_create_photo_cover);
      sKeys.put("layout/item_create_video_cover_0", com.misalia.wanxiangapp.R.layout.item_create_video_cover);
      sKeys.put("layout/item_integral_detail_0", com.misalia.wanxiangapp.R.layout.item_integral_detail);
      sKeys.put("layout/item_literature_episode_0", com.misalia.wanxiangapp.R.layout.item_literature_episode);
      sKeys.put("layout/item_project_task_0", com.misalia.wanxiangapp.R.layout.item_project_task);
      sKeys.put("layout/item_receive_redpacket_user_0", com.misalia.wanxiangapp.R.layout.item_receive_redpacket_user);
      sKeys.put("layout/item_recharge_detail_0", com.misalia.wanxiangapp.R.layout.item_recharge_detail);
      sKeys.put("layout/item_subject_style1_0", com.misalia.wanxiangapp.R.layout.item_subject_style1);
      sKeys.put("layout/item_subject_style2_0", com.misalia.wanxiangapp.R.layout.item_subject_style2);
      sKeys.put("layout/item_subject_style3_0", com.misalia.wanxiangapp.R.layout.item_subject_style3);
      // Last of 56 entries, in the same order as INTERNAL_LAYOUT_ID_LOOKUP, so the two tables can
      // be compared line by line.
      sKeys.put("layout/item_subject_works_0", com.misalia.wanxiangapp.R.layout.item_subject_works);
    }

    /**
     * Private constructor: the class only holds sKeys, and nothing creates instances of it.
     */
    private InnerLayoutIdLookup() {}
  }

  // Binding variable ids mapped to their variable names.
  public static class InnerBrLookup {
    /**
     * Holds ids 0 to 19, which is 20 entries and matches the capacity given. convertBrIdToString
     * reads this array directly and returns null for any id not put here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Apart from id 0, the names follow alphabetical order with consecutive ids.
      // convertBrIdToString returns each string exactly as stored here.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "comment");
      sKeys.put(3, "completeInfoViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "emotion");
      sKeys.put(6, "episodeContent");
      sKeys.put(7, "episodeItem");
      sKeys.put(8, "historyViewModle");
      sKeys.put(9, "integralDetails");
      sKeys.put(10, "projectTask");
      sKeys.put(11, "rechargeDetails");
      sKeys.put(12, "searchViewModel");
      sKeys.put(13, "showTag");
      // viewModel and viewModle are separate entries with separate ids, 14 and 15, so each
      // spelling resolves to its own id.
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewModle");
      sKeys.put(16, "worksCover");
      sKeys.put(17, "worksData");
      sKeys.put(18, "worksName");
      sKeys.put(19, "worksStatus");
    }

    /**
     * Private constructor, as in InnerLayoutIdLookup: the class only holds sKeys.
     */
    private InnerBrLookup() {}
  }
}
