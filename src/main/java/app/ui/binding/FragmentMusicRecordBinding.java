/*
 * Gives typed access to the thirteen view fields of the fragment_music_record layout, whose root
 * is a DrawerLayout. These include the record, stop and discard image buttons, several text views
 * and a LineBarVisualizer. Both inflate overloads inflate that layout unattached, optionally add
 * it to a parent, and pass it to bind. bind looks up twelve ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The drawer field is not looked up but taken
 * from the root itself, so a returned holder has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.edit.record_utils.LineBarVisualizer;

/**
 * ViewBinding for fragment_music_record.xml
 * 歌曲录制控制台布局
 */
public final class FragmentMusicRecordBinding implements ViewBinding {
  /**
   * This is the same DrawerLayout instance as the drawer field, since bind sets both from
   * rootView.
   */
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final LinearLayout recordMessage;

  @NonNull
  public final LinearLayout controlMusic;

  /**
   * This field is not found by id. bind assigns the cast root to it, so drawer is the same object
   * that getRoot returns for every holder.
   */
  @NonNull
  public final DrawerLayout drawer;

  //丢弃录制
  @NonNull
  public final ImageButton discardButton;

  //录制按钮
  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final TextView navigationBack;

  @NonNull
  public final RelativeLayout recordContent;

  @NonNull
  public final TextView status;

  //录制列表
  @NonNull
  public final TextView recordListText;

  @NonNull
  public final TextView soundSizeText;

  //停止录制
  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final TextView timeText;

  //音频频率条
  @NonNull
  public final LineBarVisualizer visualizer;

  /**
   * The parameters carry the layout id names and are stored by position into the renamed fields,
   * so bind must pass them in exactly this order.
   */
  private FragmentMusicRecordBinding(@NonNull DrawerLayout root,
      @NonNull LinearLayout RecordMessage, @NonNull LinearLayout controlMusic,
      @NonNull DrawerLayout drawer, @NonNull ImageButton imageBtnDiscard,
      @NonNull ImageButton imageBtnRecord, @NonNull TextView navigationBack,
      @NonNull RelativeLayout recordContent, @NonNull TextView status, @NonNull TextView tvRecordList,
      @NonNull TextView tvSoundSize, @NonNull ImageButton tvStop, @NonNull TextView tvTime,
      @NonNull LineBarVisualizer visualizerView) {
    this.root = root;
    this.recordMessage = RecordMessage;
    this.controlMusic = controlMusic;
    this.drawer = drawer;
    this.discardButton = imageBtnDiscard;
    this.recordButton = imageBtnRecord;
    this.navigationBack = navigationBack;
    this.recordContent = recordContent;
    this.status = status;
    this.recordListText = tvRecordList;
    this.soundSizeText = tvSoundSize;
    this.stopButton = tvStop;
    this.timeText = tvTime;
    this.visualizer = visualizerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMusicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new DrawerLayout itself. The parent, if any,
    // only provides layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.RecordMessage;
      LinearLayout RecordMessage = rootView.findViewById(id);
      if (RecordMessage == null) {
        break missingId;
      }

      id = R.id.controlMusic;
      LinearLayout controlMusic = rootView.findViewById(id);
      if (controlMusic == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a DrawerLayout
      // throws ClassCastException before the remaining ids are checked. Because id still holds
      // R.id.controlMusic at this point, this step never feeds the missing-id message.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imageBtnDiscard;
      ImageButton imageBtnDiscard = rootView.findViewById(id);
      if (imageBtnDiscard == null) {
        break missingId;
      }

      id = R.id.imageBtnRecord;
      ImageButton imageBtnRecord = rootView.findViewById(id);
      if (imageBtnRecord == null) {
        break missingId;
      }

      id = R.id.navigationBack;
      TextView navigationBack = rootView.findViewById(id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.recordContent;
      RelativeLayout recordContent = rootView.findViewById(id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvRecordList;
      TextView tvRecordList = rootView.findViewById(id);
      if (tvRecordList == null) {
        break missingId;
      }

      id = R.id.tvSoundSize;
      TextView tvSoundSize = rootView.findViewById(id);
      if (tvSoundSize == null) {
        break missingId;
      }

      id = R.id.tvStop;
      ImageButton tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.visualizer_view;
      LineBarVisualizer visualizerView = rootView.findViewById(id);
      if (visualizerView == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, giving the same object as drawer.
      return new FragmentMusicRecordBinding((DrawerLayout) rootView, RecordMessage, controlMusic,
          drawer, imageBtnDiscard, imageBtnRecord, navigationBack, recordContent, status,
          tvRecordList, tvSoundSize, tvStop, tvTime, visualizerView);
    }
    // id is whichever lookup failed first. For example, it is R.id.status when the first six
    // lookups succeed, and later views such as visualizer_view are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
