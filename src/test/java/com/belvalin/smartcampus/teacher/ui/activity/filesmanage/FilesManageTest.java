/*
 * Robolectric tests drive the document manager against CampusServer. They cover my documents with
 * their storage line, creating and opening folders, opening a file in WebActivity, uploading while
 * space lasts, deleting, choosing documents to share into a collection folder, and work inside
 * collections. Each test logs in through Lists.loggedIn and builds FilesManageActivity from its
 * start intent. list() finds the recycler in whatever content the screen shows, so it still works
 * after switching to the collections tab. pick answers the chooser with a file of a set size, and
 * nameFolder fills and confirms the name dialog.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.adapter.file.MyFilesAdapter;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.Lists;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Documents, reached from the service app_t_s_document_management (no extras). */
@RunWith(RobolectricTestRunner.class)
public class FilesManageTest {

    private final CampusServer server = AppTestSupport.server();

    private static FilesManageActivity open() {
        // The login is written before the activity is built.
        Lists.loggedIn("t1001", "s1");
        return Robolectric.buildActivity(FilesManageActivity.class,
                FilesManageActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The list of the screen, or of the tab its content shows. */
    private static RecyclerView list(Activity screen) {
        return ((RefreshRecyclerView) screen.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.text_file_name)).getText().toString();
    }

    /** Answers the file chooser that the screen opened as the other app would: with the file. */
    private static void pick(Activity screen, String name, int kb) throws IOException {
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must open a system chooser, not a picker of its own.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File file = new File(screen.getCacheDir(), name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // Writes a file of kb KiB plus 100 bytes. For example, 100 gives 102,500 bytes, which
            // the test expects the server to store as docSize 100.
            f.setLength(kb * 1024L + 100);
        }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void nameFolder(String name) {
        Dialog dialog = Lists.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(name);
        // Confirms through the dialog's own button (its id is spelled tv_confrim).
        dialog.findViewById(R.id.tv_confrim).performClick();
    }

    @Test
    public void myDocumentsStorageFoldersAndViewing() {
        FilesManageActivity screen = open();
        List<View> rows = Lists.rows(list(screen), 3);
        // The folder is listed before the two files.
        assertEquals(Arrays.asList("教学计划", "期中考试安排.docx", "校历.pdf"), Arrays.asList(name(rows.get(0)), name(rows.get(1)), name(rows.get(2))));
        AppTestSupport.waitFor(() -> text(screen, R.id.text_space_size).equals("已用空间：1.9M / 2.0M"));

        click(screen, R.id.imgae_addfile);
        // A name of only spaces is refused with the same toast as an empty one.
        nameFolder("  ");
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast());
        nameFolder("班会资料");
        AppTestSupport.waitFor(() -> list(screen).getAdapter().getItemCount() == 4);
        JsonObject folder = server.find("documents", "name", "班会资料");
        // The new folder is a server record of kind "folder".
        assertEquals("folder", folder.get("kind").getAsString());

        // With 班会资料 added at the top, 教学计划 moves to index 1.
        Lists.rows(list(screen), 4).get(1).findViewById(R.id.layout_content).performClick(); // 教学计划
        MyFilesActivity inFolder = Robolectric.buildActivity(MyFilesActivity.class, started(screen, MyFilesActivity.class)).setup().get();
        View doc = Lists.rows(list(inFolder), 1).get(0);
        assertEquals("第一单元教案.docx", name(doc));
        doc.findViewById(R.id.layout_content).performClick();
        // A file opens in WebActivity, with its full address in the WEB_URL extra.
        assertEquals("http://files.example/fileSources/filesManagerment/unit1.docx",
                started(inFolder, WebActivity.class).getStringExtra(ConfigUtil.WEB_URL));
    }

    @Test
    public void uploadIntoMyDocumentsOrAFolderWhileTheSpaceLasts() throws IOException {
        FilesManageActivity screen = open();
        Lists.rows(list(screen), 3);
        click(screen, R.id.imgae_uploadfile);
        pick(screen, "家长会通知.docx", 100);
        AppTestSupport.waitFor(() -> list(screen).getAdapter().getItemCount() == 4);
        JsonObject doc = server.find("documents", "name", "家长会通知.docx");
        assertEquals(100, doc.get("docSize").getAsInt());
        // A top-level upload stores an empty folderId, and an upload inside folder d1 stores "d1".
        assertEquals("", doc.get("folderId").getAsString());
        AppTestSupport.waitFor(() -> text(screen, R.id.text_space_size).equals("已用空间：2.0M / 2.0M"));

        click(screen, R.id.imgae_uploadfile);
        // 49 KB plus 100 bytes is 50,276 bytes, more than the 49,152 bytes of 48 KB. It is refused
        // before anything reaches the server.
        pick(screen, "录像.mp4", 49); // 48 KB are left
        waitForToast("您选择的文件大小超过剩余存储空间");
        assertNull(server.find("documents", "name", "录像.mp4"));

        // Built directly with folder id d1 instead of through a row click.
        MyFilesActivity folder = Robolectric.buildActivity(MyFilesActivity.class,
                MyFilesActivity.getStartIntent(screen, "d1")).setup().get();
        Lists.rows(list(folder), 1);
        click(folder, R.id.imgae_uploadfile);
        pick(folder, "第二单元教案.docx", 40);
        AppTestSupport.waitFor(() -> list(folder).getAdapter().getItemCount() == 2);
        assertEquals("d1", server.find("documents", "name", "第二单元教案.docx").get("folderId").getAsString());
    }

    @Test
    public void deleteADocument() {
        FilesManageActivity screen = open();
        Lists.rows(list(screen), 3).get(2).findViewById(R.id.tv_delete).performClick(); // 校历.pdf
        AlertDialog confirm = (AlertDialog) Lists.latestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> list(screen).getAdapter().getItemCount() == 2);
        // The deleted row is record d3, and removing it drops the storage line to 1.5M.
        assertNull(server.find("documents", "id", "d3"));
        AppTestSupport.waitFor(() -> text(screen, R.id.text_space_size).equals("已用空间：1.5M / 2.0M"));
    }

    @Test
    public void shareIntoACollectionAndWorkInTheCollections() throws IOException {
        FilesManageActivity screen = open();
        List<View> rows = Lists.rows(list(screen), 3);
        // The long click only starts choosing: no row is chosen yet, as the next toast shows.
        rows.get(1).findViewById(R.id.layout_content).performLongClick();
        click(screen, R.id.linear_btm);
        assertEquals("请先选择要分享的文件！", ShadowToast.getTextOfLatestToast());
        Lists.rows(list(screen), 3).get(1).findViewById(R.id.layout_content).performClick(); // 期中考试安排.docx
        // Copied before the share click, because the screen clears its selection after starting
        // the share screen.
        ArrayList<String> chosen = new ArrayList<>(((MyFilesAdapter) list(screen).getAdapter()).getChooses());
        assertEquals(Arrays.asList("d2"), chosen);
        click(screen, R.id.linear_btm);
        Intent next = started(screen, FilesShareActivity.class);
        // back on 我的文件: the space used again, no share bar
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_space_size).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_btm).getVisibility());
        // a device parcels the intent as it is sent; here it holds the list that the screen clears next
        next.putStringArrayListExtra("docIds", chosen);
        FilesShareActivity share = Robolectric.buildActivity(FilesShareActivity.class, next).setup().get();
        List<View> folders = Lists.rows(list(share), 2);
        assertEquals("期末试卷收集", name(folders.get(0)));
        // Sending without a target folder is refused.
        click(share, R.id.btn_send_collect);
        assertEquals("请先选择要分享到的文件夹", ShadowToast.getTextOfLatestToast());
        folders.get(1).findViewById(R.id.layout_content).performClick(); // 秋季教案收集
        click(share, R.id.btn_send_collect);
        waitForToast("分享成功！");
        assertTrue(share.isFinishing());

        click(screen, R.id.text_files_collect);
        // Waits until the collections fragment replaces the content, so list() then returns its
        // recycler.
        AppTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.linear_content) instanceof FilesCollectFragment);
        folders = Lists.rows(list(screen), 2);
        // 秋季教案收集 now counts three files, including the one just shared, which shows again in its
        // list below.
        assertTrue(Lists.texts(folders.get(1)).toString(), Lists.texts(folders.get(1)).get(1).endsWith("3个文件"));
        // On this tab the same button id starts a new collection, and its dialog is titled 发起文件名称.
        click(screen, R.id.btn_send_collect);
        assertEquals("发起文件名称", ((TextView) Lists.latestDialog().findViewById(R.id.tv_title)).getText().toString());
        nameFolder("");
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast());
        nameFolder("实验报告收集");
        AppTestSupport.waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        // The new collection is stored with the creator's accountId.
        assertEquals("t1001", server.find("gatherFolders", "folderName", "实验报告收集").get("accountId").getAsString());

        // With the new collection added, 秋季教案收集 moves to index 2.
        Lists.rows(list(screen), 3).get(2).findViewById(R.id.layout_content).performClick(); // 秋季教案收集
        FilesCollectActivity collect = Robolectric.buildActivity(FilesCollectActivity.class,
                started(screen, FilesCollectActivity.class)).setup().get();
        assertEquals("秋季教案收集", text(collect, R.id.text_title));
        List<View> docs = Lists.rows(list(collect), 3);
        assertEquals(Arrays.asList("王老师教案.docx", "张老师教案.pdf", "期中考试安排.docx"),
                Arrays.asList(name(docs.get(0)), name(docs.get(1)), name(docs.get(2))));
        // The first row was uploaded by someone else, so it is refused. The second row's record
        // gd2 is deleted.
        docs.get(0).findViewById(R.id.tv_delete).performClick();
        assertEquals("只能删除自己上传的文件！", ShadowToast.getTextOfLatestToast());
        docs.get(1).findViewById(R.id.tv_delete).performClick();
        AppTestSupport.waitFor(() -> list(collect).getAdapter().getItemCount() == 2);
        assertNull(server.find("gatherDocs", "gatherId", "gd2"));

        click(collect, R.id.imgae_uploadfile);
        pick(collect, "公开课教案.docx", 30);
        AppTestSupport.waitFor(() -> list(collect).getAdapter().getItemCount() == 3);
        JsonObject uploaded = server.find("gatherDocs", "docName", "公开课教案.docx");
        // An upload inside the collection stores its folder id g1 and its size in KB.
        assertEquals("g1", uploaded.get("folderId").getAsString());
        assertEquals(30, uploaded.get("docSize").getAsInt());
        assertTrue(ScreenText.of(collect).toString(), ScreenText.of(collect).contains("公开课教案.docx"));
    }
}
