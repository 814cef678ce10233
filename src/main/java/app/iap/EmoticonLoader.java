/*
 * Builds and hands out the emoticon keyboard's PageSetAdapter. getEmoticonAdapter first adds a
 * built-in emoji set from the emoji library's default array, then one page set for each non-empty
 * subfolder of the app's "emoticon" folder, where each entry becomes one emoticon. Each page set
 * carries a factory that makes an EmoticonPageView grid the first time a page is shown and fills
 * it with an adapter created by reflection. The factory then keeps that view on the page entity
 * for reuse. sendBackspace lets callers turn a delete-cell press into a key press on an EditText.
 */
package app.iap;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageEntity;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageSetEntity;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.imageloader.ImageBase;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsEditText;
import com.misalia.wanxiangapp.util.FileUtil;

import app.chat.emoticon.BigEmoticonAdapter;
import app.richeditor.chat.keyboard.adapter.BaseEmoticonsAdapter;
import app.richeditor.chat.keyboard.adapter.PageSetAdapter;
import app.richeditor.chat.keyboard.entity.EmoticonEntity;
import app.richeditor.chat.keyboard.listener.OnEmoticonClickListener;
import app.richeditor.chat.keyboard.listener.EmoticonDisplayListener;
import app.richeditor.chat.keyboard.listener.PageViewInstantiateListener;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonPageView;
import com.sj.emoji.EmojiBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class EmoticonLoader {

    /**
     * Checked first by getEmoticonAdapter; when it is non-null it is returned as is, nothing is
     * rebuilt, and the listener passed on that call is not used.
     */
    private static PageSetAdapter cachedAdapter;

    /**
     * Reads one folder through loadPageSet and rebuilds its set so the big-emoticon adapter
     * factory and a file-scheme icon URI are attached. Only line, row and emoticon list are copied
     * from the loaded set. A path that is not a directory adds nothing.
     */
    private static void addPageSet(String path, PageSetAdapter adapter, Context context, OnEmoticonClickListener onEmoticonClickListener) {
        EmoticonPageSetEntity pageSetEntity = loadPageSet(path);
        if (pageSetEntity == null) return;
        EmoticonPageSetEntity pageSetEntity_1
                = new EmoticonPageSetEntity.Builder<EmoticonEntity>()
                .setLine(pageSetEntity.getLine())
                .setRow(pageSetEntity.getRow())
                .setEmoticonList(pageSetEntity.getEmoticonList())
                .setPageViewInstantiateListener(createPageViewFactory(BigEmoticonAdapter.class, onEmoticonClickListener, null))
                .setIconUri(ImageBase.Scheme.FILE.toUri(pageSetEntity.getIconUri()))
                .build();

        adapter.add(pageSetEntity_1);
    }

    /**
     * Adds the built-in emoji set with 3 lines and 7 per row, and the delete button status LAST.
     * The row value becomes the grid's column count in createPageViewFactory.
     */
    private static void addDefaultPageSet(PageSetAdapter adapter, Context context, final OnEmoticonClickListener onEmoticonClickListener) {
        ArrayList<EmojiBean> emoticonList = new ArrayList<>();
        Collections.addAll(emoticonList, com.sj.emoji.DefEmoticons.sEmojiArray);
        EmoticonPageSetEntity<EmojiBean> defaultPageSetEntity
                = new EmoticonPageSetEntity.Builder<EmojiBean>()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(emoticonList)
                .setPageViewInstantiateListener(createPageViewFactory(BaseEmoticonsAdapter.class, null,
                        (position, parent, holder, item, isDelete) -> {
                            // The display listener gets an untyped item, and for this set the
                            // items are EmojiBeans. An empty slot, meaning a null item that is not
                            // the delete cell, returns before any background or click handler is
                            // set, so it stays blank.
                            EmojiBean emoticon = (EmojiBean) item;
                            if (emoticon == null && !isDelete) {
                                return;
                            }
                            holder.emoticonLayout.setBackgroundResource(R.drawable.bg_emoticon);
                            if (isDelete) {
                                holder.emoticonImage.setImageResource(R.mipmap.icon_del);
                            } else {
                                holder.emoticonImage.setImageResource(emoticon.icon);
                            }
                            holder.rootView.setOnClickListener(v -> {
                                if (onEmoticonClickListener != null) {
                                    // Clicks pass 1 as the second argument along with the isDelete
                                    // flag. On the delete cell the emoticon may be null, so
                                    // listeners should check isDelete first.
                                    onEmoticonClickListener.onEmoticonClick(emoticon, 1, isDelete);
                                }
                            });
                        }))
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"))
                .build();
        adapter.add(defaultPageSetEntity);
    }

    /**
     * Sends only a DEL key-down to the EditText, so the text is edited as a backspace key press
     * would edit it.
     */
    public static void sendBackspace(EditText et) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        et.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    private static void addEmoticonFile(ArrayList<EmoticonEntity> datas, File f) {
        EmoticonEntity emoticon = new EmoticonEntity();
        // Content is the name up to the first dot, e.g. "smile.gif" gives "smile". A name with no
        // dot is used whole.
        int end = f.getName().indexOf(".");
        if (end < 0) end = f.getName().length();
        emoticon.setIconUri(f.getAbsolutePath());
        emoticon.setContent(f.getName().substring(0, end));
        datas.add(emoticon);
    }

    /**
     * The built-in emoji set is added first, so it is always the first set, followed by each
     * subfolder of the emoticon folder that has at least one entry. If that folder is missing or
     * is not a directory, only the emoji set is returned.
     */
    public static PageSetAdapter getEmoticonAdapter(Context context, OnEmoticonClickListener onEmoticonClickListener) {
        if (cachedAdapter != null) return cachedAdapter;
        PageSetAdapter emoticonsAdapter = new PageSetAdapter();
        addDefaultPageSet(emoticonsAdapter, context, onEmoticonClickListener);
        File f = new File(FileUtil.INSTANCE.getSubDirPath("emoticon") + "/");
        if (!f.isDirectory()) return emoticonsAdapter;
        for (File pageFile : f.listFiles()) {
            // Plain files and empty folders are skipped. The empty check also keeps loadPageSet
            // from reading entry 0 of an empty listing.
            if (!pageFile.isDirectory() || !(pageFile.listFiles().length > 0)) continue;
            addPageSet(pageFile.getAbsolutePath(), emoticonsAdapter, context, onEmoticonClickListener);
        }
        return emoticonsAdapter;
    }

    /**
     * Returns a factory that is called for each page. The grid is built only when the page entity
     * has no root view yet, and it is stored on the entity so later calls return the same view.
     * cls is created through its first public constructor with (context, page entity, click
     * listener), so any adapter class passed here must take those three arguments there. If that
     * throws, the stack trace is printed and the grid is returned without an adapter.
     */
    private static PageViewInstantiateListener<EmoticonPageEntity> createPageViewFactory(final Class cls, final OnEmoticonClickListener onEmoticonClickListener, final EmoticonDisplayListener<Object> onEmoticonDisPlayListener) {
        return (viewGroup, idx, pageEntity) -> {
            if (pageEntity.getRootView() == null) {
                EmoticonPageView gridView = new EmoticonPageView(viewGroup.getContext());
                // The page's row count is used as the number of columns, so the emoji set's 7
                // gives seven columns.
                gridView.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(gridView);
                try {
                    BaseEmoticonsAdapter baseAdapter = (BaseEmoticonsAdapter) newInstance2(cls, viewGroup.getContext(), pageEntity, onEmoticonClickListener);
                    if (onEmoticonDisPlayListener != null) {
                        baseAdapter.setOnDisplayListener(onEmoticonDisPlayListener);
                    }
                    gridView.getEmoticonsGridView().setAdapter(baseAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        };
    }

    public static Object newInstance2(Class cls, Object... initargs) throws Exception {
        return newInstanceAt(cls, 0, initargs);
    }

    /**
     * Chooses from getConstructors(), which lists only public constructors. An index past the end
     * throws ArrayIndexOutOfBoundsException, and arguments that do not match make newInstance
     * throw.
     */
    public static Object newInstanceAt(Class cls, int index, Object... initargs) throws Exception {
        return cls.getConstructors()[index].newInstance(initargs);
    }

    public static void initEditText(EmoticonsEditText et_content) {
    }

    /**
     * Turns one folder into a set of 2 lines with 4 per row, and returns null when path is not a
     * directory. The first entry of the listing becomes the set's icon. For a path ending in
     * "defaultMOTICON" that entry is left out of the emoticons; in any other folder it is also an
     * emoticon. Every entry, subfolders included, becomes an EmoticonEntity through
     * addEmoticonFile.
     */
    private static EmoticonPageSetEntity loadPageSet(String path) {
        EmoticonPageSetEntity.Builder<EmoticonEntity> entityBuilder
                = new EmoticonPageSetEntity.Builder<EmoticonEntity>();
        ArrayList<EmoticonEntity> emoticonList;
        File rootFile = new File(path);
        if (!rootFile.isDirectory()) {
            return null;
        }
        emoticonList = new ArrayList<>();
        entityBuilder.setEmoticonList(emoticonList);
        entityBuilder.setSetName("123434");
        entityBuilder.setLine(2);
        entityBuilder.setRow(4);
        entityBuilder.setIconUri(rootFile.listFiles()[0].getAbsolutePath());
        entityBuilder.setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST);
        File[] fileArray = rootFile.listFiles();
        if (path.endsWith("defaultMOTICON")) {
            for (int i = 1; i < fileArray.length; i++) {
                addEmoticonFile(emoticonList, fileArray[i]);
            }
        } else {
            for (int i = 0; i < fileArray.length; i++) {
                addEmoticonFile(emoticonList, fileArray[i]);
            }
        }
        return new EmoticonPageSetEntity<EmoticonEntity>(entityBuilder);
    }

}
