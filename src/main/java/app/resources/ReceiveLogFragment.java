/*
 * Shows the stored transfer history for one content type, chosen by an integer log type kept in
 * the fragment arguments. onCreateView inflates the layout once, restores the type and calls one
 * of four setup methods. Each setup method picks a three-column grid or a linear list, an adapter
 * and a page title. Each adapter is filled from loadLogs, which queries ReceiveLog records whose
 * Type matches and, for file types, prunes records whose file is gone or has changed size. Tapping
 * an item opens that record's file path through an intent.
 */
package app.resources;

import Tian.Tool.SqliteHelper.TA_Condition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 传输历史
 */
public class ReceiveLogFragment extends BaseFragment
        implements BaseListAdapter.ItemClickListener<ReceiveLog> {

    /**
     * Assigned in onCreateView before any setup method runs; every setup method depends on it
     * being set.
     */
    private RecyclerView recyclerView;
    /**
     * Defaults to 0, the photo grid, and is replaced from the arguments in onCreateView when they
     * are present.
     */
    private int logType = 0;

    /** The system recreates the page with this; the log type comes back from the arguments. */
    public ReceiveLogFragment() {
    }

    /**
     * The type is also stored under the LogType key, so an instance recreated through the empty
     * constructor gets it back.
     */
    public ReceiveLogFragment(int logType) {
        this.logType = logType;
        Bundle args = new Bundle();
        args.putInt("LogType", logType);
        setArguments(args);
    }

    /**
     * 初始化照片列表
     */
    private void setupPhotoGrid() {

        setTitleText(String.format(Locale.getDefault(), "%s%s", "照片", "传输历史"));

        // 布局管理
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);

        // The adapter gets the same column count of 3 as the grid layout manager.
        PhotoLogAdapter adapter = new PhotoLogAdapter(getActivity(), 3,
                DisplayUtils.forFragment(this));

        recyclerView.setAdapter(adapter);

        adapter.setItems(loadLogs());

        adapter.setOnItemClickListener(this);
        setTitleText(String.format(Locale.getDefault(), "%s传输历史", "照片"));
    }

    /**
     * 初始化视频列表
     */
    private void setupVideoGrid() {

        setTitleText(String.format(Locale.getDefault(), "%s%s", "视频", "传输历史"));

        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);

        VideoLogAdapter adapter = new VideoLogAdapter(getActivity(), 3,
                DisplayUtils.forFragment(this));
        recyclerView.setAdapter(adapter);

        adapter.setItems(loadLogs());

        adapter.setOnItemClickListener(this);

        setTitleText(String.format(Locale.getDefault(), "%s传输历史", "视频"));
    }

    /**
     * 初始化音乐列表
     */
    private void setupMusicList() {

        setTitleText(String.format(Locale.getDefault(), "%s%s", "音乐", "传输历史"));

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);

        LogListAdapter adapter = new LogListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setItems(loadLogs());

        adapter.setOnItemClickListener(this);

        setTitleText(String.format(Locale.getDefault(), "%s传输历史", "音乐"));
    }

    /**
     * 初始化文档列表
     */
    private void setupDocumentList() {

        setTitleText(String.format(Locale.getDefault(), "%s%s", "办公文档", "传输历史"));

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);

        LogListAdapter adapter = new LogListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setItems(loadLogs());
        adapter.setOnItemClickListener(this);

        setTitleText(String.format(Locale.getDefault(), "%s传输历史", "办公文档"));
    }

    /**
     * 列表数据
     *
     * @return logs a list of {@link ReceiveLog}
     */
    public List<ReceiveLog> loadLogs() {

        // Loads only the records whose Type column equals the current logType.
        DbQuery query = new DbQuery(ReceiveLog.class);
        TA_Condition condition = new TA_Condition(TA_Condition.ConditionType.Equal,
                "Type", logType, false);

        query.addCondition(condition);
        List<ReceiveLog> logs = query.findAll();

        // 文件类型的记录：文件已不存在或大小不一致时删除该记录
        if (TransferItem.isFileType(logType)) {
            // Walks backwards so that removing index i never shifts entries that are still
            // unchecked; with three logs, removing index 2 leaves indices 1 and 0 in place. A
            // record is dropped when its file is missing or its length differs from the stored
            // size, for example a stored 2048 bytes against a file that now has 1024. Non-file
            // types skip this check.
            for (int i = logs.size() - 1; i >= 0; i--) {
                File file = new File(logs.get(i).getPath());
                if (!file.exists() || file.length() != logs.get(i).getSize()) {
                    // Calls del() on the stale record, then takes it out of the list returned to
                    // the caller.
                    logs.get(i).del();
                    logs.remove(i);
                }
            }
        }

        // Only the records that survived pruning are written to the debug log.
        for (ReceiveLog log : logs)
            LogUtils.debug("内容:" + log.toString());

        return logs;
    }

    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onItemClick(BaseListAdapter adapter, int position,
                            View v, ReceiveLog log) {

        // Opens the record's stored path with an intent built by FileIntentFactory.
        startActivity(FileIntentFactory.createOpenIntent(getActivity(), log.getPath()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is built only on the first call; later calls reuse the existing rootView with
        // its adapter and title as they are.
        if (null == rootView) {
            // If the LogType key is absent, the current field value is kept.
            if (getArguments() != null) logType = getArguments().getInt("LogType", logType);

            rootView = inflater.inflate(R.layout.fragment_log_list, container, false);
            recyclerView = findView(R.id.Activity_Log_List);

            // Types 0, 1, 5 and 6 select the photo, video, music and document lists. Any other
            // value leaves the list with no layout manager, adapter or title.
            if (logType == 0)
                setupPhotoGrid();
            else if (logType == 1)
                setupVideoGrid();
            else if (logType == 5)
                setupMusicList();
            else if (logType == 6)
                setupDocumentList();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
