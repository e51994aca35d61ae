package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.model.InfoBean;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.List;

/**
 * Rows of the file browser: an icon for the folder or file type, the name, and for files a check
 * mark showing InfoBean.enabled. A tap on a folder opens it (onItemClick); a tap on a file or its
 * check mark toggles it (onItemAction). Each screen's listener takes the callbacks it needs.
 */
public class FileAdapter extends BaseAdapter {

    private final Context context;

    private List<InfoBean> files;

    /**
     * Read by ItemClickListener and ItemActionListener; taps are ignored while it is null.
     */
    OnFileCheckListener listener;

    public FileAdapter(Context context, List<InfoBean> files) {
        this.context = context;
        this.files = files;
    }

    public void setOnFileCheckListener(OnFileCheckListener listener) {
        this.listener = listener;
    }

    public void setFiles(List<InfoBean> files) {
        this.files = files;
    }

    public void setData(List<InfoBean> files) {
        this.files = files;
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_files, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(ViewIds.iv_file);
            holder.name = (TextView) convertView.findViewById(ViewIds.tv_filename);
            holder.check = (RadioButton) convertView.findViewById(ViewIds.rb_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InfoBean item = files.get(position);
        holder.name.setText(item.name);
        // status 1 is a folder, 0 a file.
        if (item.status == 1) {
            holder.icon.setImageResource(DrawableIds.mulu);
            holder.check.setVisibility(View.GONE);
            convertView.setOnClickListener(new ItemClickListener(this, position));
        } else {
            holder.icon.setImageResource(iconFor(item.name));
            holder.check.setVisibility(View.VISIBLE);
            holder.check.setChecked(item.enabled);
            convertView.setOnClickListener(new ItemActionListener(this, position));
            holder.check.setOnClickListener(new ItemActionListener(this, position));
        }
        return convertView;
    }

    /**
     * The icon for a file name's extension, e.g. "a.docx" gives doc; unknown extensions give
     * unknown.
     */
    private static int iconFor(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "apk":
                return DrawableIds.apk;
            case "doc":
            case "docx":
                return DrawableIds.doc;
            case "xls":
            case "xlsx":
                return DrawableIds.xls;
            case "ppt":
            case "pptx":
                return DrawableIds.ppt;
            case "pdf":
                return DrawableIds.pdf;
            case "txt":
                return DrawableIds.txt;
            case "xml":
                return DrawableIds.xml;
            case "zip":
            case "rar":
            case "7z":
                return DrawableIds.rar;
            case "mp3":
            case "wav":
            case "amr":
                return DrawableIds.music;
            case "mp4":
            case "3gp":
            case "avi":
                return DrawableIds.video;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return DrawableIds.picture;
            default:
                return DrawableIds.unknown;
        }
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
        RadioButton check;
    }

    /**
     * The browser screens take different callbacks from these: the file browser opens a folder
     * in onFileClick and toggles a file in onFileCheck, the sorted lists toggle in onCheckClick.
     * The ones a listener does not override do nothing.
     */
    public interface OnFileCheckListener {

        /**
         * A tap on a folder row.
         */
        default void onItemClick(int position) {
            onFileClick(position);
        }

        /**
         * A tap on a file row or its check mark.
         */
        default void onItemAction(int position) {
            onCheckClick(position);
            onFileCheck(position);
        }

        default void onFileClick(int position) {
        }

        default void onFileCheck(int position) {
        }

        default void onCheckClick(int position) {
        }
    }
}
