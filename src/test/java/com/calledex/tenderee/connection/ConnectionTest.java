/*
 * Exercises the trading-platform directory tab of MainActivity and the screens it opens, against
 * the stub server's platform data. openDirectory signs a certified user in, runs the splash screen
 * into MainActivity, taps the platform tab and finds its PlatformTabFragment. Every test then
 * reads the two child lists through list and names: tag "0" is the by-letter list and tag "1" the
 * by-region list. The expected names and counts rest on the stub's default set of ten platforms.
 */
package com.calledex.tenderee.connection;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.R;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.fragment.PlatformTabFragment;
import com.calledex.tenderee.connection.mvp.view.activity.CloudDetailsActivity;
import com.calledex.tenderee.connection.mvp.view.activity.SearchActivity;
import com.calledex.tenderee.connection.mvp.view.adapter.PlatformAreaAdapter;
import com.calledex.tenderee.connection.mvp.view.adapter.PlatformLetterAdapter;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ConnectionPaths;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trading-platform directory (main tab 2) and a platform's detail. */
public class ConnectionTest extends AppTest {

    /**
     * Both are set by openDirectory before each test; main gives the root for text searches and
     * tab gives the child lists.
     */
    private MainActivity main;
    private PlatformTabFragment tab;

    /** A signed-in user starts the app and opens the platform tab; the letter list loads. */
    @Before
    public void openDirectory() throws Exception {
        User user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "137" + user.userId;
        user.realName = "王五";
        user.idNumber = "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        signIn(user);
        // selectedCode is static, so it would keep the previous test's choice; resetting it here
        // makes each test start from the same filter.
        PlatformTabFragment.selectedCode = "00";
        launch(SplashActivity.class, null);
        main = (MainActivity) follow();
        main.findViewById(R.id.tab_paltform).performClick();
        idle();
        // If several PlatformTabFragments were present the last one found would win; if none is
        // found tab stays null and list() throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlatformTabFragment) {
                tab = (PlatformTabFragment) fragment;
            }
        }
        // Waits until the by-letter list holds all ten default platforms before any test runs.
        await(() -> names(list("0")).size() == 10);
    }

    /**
     * Looks up the child fragment by tag and its rvSticky list; this throws NullPointerException
     * if that fragment or its view does not exist yet, which is why callers await first.
     */
    private RecyclerView list(String tag) {
        return tab.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rvSticky);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (PlatformBean platform : ((BGARecyclerViewAdapter<PlatformBean>) list.getAdapter()).getData()) {
            names.add(platform.platformName);
        }
        return names;
    }

    /** The directory lists by letter and by region, and a row opens the platform. */
    @Test
    public void directoryListsByLetterAndRegion() throws Exception {
        assertTrue(texts(root()).containsAll(Arrays.asList("按字母", "按地区", "全部", "CA互认")));
        assertTrue(texts(list("0")).contains("安徽合肥公共资源交易平台"));
        tap(root(), "按地区");
        // The by-region list loads only after its tab is chosen, hence the wait before reading it.
        await(() -> names(list("1")).size() == 10);
        assertEquals("全国招标采购交易平台", names(list("1")).get(0));
        list("1").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(CloudDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The first region row is the nationwide platform, and its code reaches the detail as the
        // platformcode extra.
        assertEquals("P0008", detail.getStringExtra("platformcode"));
    }

    /** Regions: a platform the server gives no region is listed first, under 全国. */
    @Test
    public void platformWithoutRegionIsListedAsNationwide() throws Exception {
        // Adds an eleventh platform, letter T, with empty strings in two fields, which this test
        // treats as having no region.
        server.state().part(ConnectionPaths.ConnectionState.class)
                .add("P0011", "天津市公共资源交易平台", "T", "", "", "01", "01", "01");
        tap(root(), "按地区");
        await(() -> names(list("1")).size() == 11);
        assertEquals(Arrays.asList("全国招标采购交易平台", "天津市公共资源交易平台"), names(list("1")).subList(0, 2));
        // Item 1 is the added platform, right after the nationwide one, and its empty region shows
        // as 全国.
        assertEquals("全国", ((PlatformAreaAdapter) list("1").getAdapter()).getItem(1).province);
    }

    /** The detail shows the platform's marks, its tools and its bulletin counts. */
    @Test
    public void detailShowsInfoToolsAndBulletinCounts() throws Exception {
        list("0").findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow();
        View root = detail.getWindow().getDecorView();
        // The name and the figure 1200 both appearing marks the detail as loaded before its counts
        // are read.
        await(() -> texts(root).contains("安徽合肥公共资源交易平台") && texts(root).contains("1200"));
        TextView today = detail.findViewById(R.id.bulletinNum);
        TextView month = detail.findViewById(R.id.tenderNum);
        assertEquals("3", today.getText().toString());
        assertEquals("60", month.getText().toString());
        // A mark the platform holds is drawn in col_333 and one it lacks in another color; here CA
        // is held and link is not.
        int active = detail.getColor(R.color.col_333);
        assertEquals(active, ((TextView) detail.findViewById(R.id.text_ca)).getCurrentTextColor());
        assertTrue(active != ((TextView) detail.findViewById(R.id.text_link)).getCurrentTextColor());
        // The tool list arrives separately from the detail, so it is awaited on its own.
        await(() -> texts(root).contains("投标文件制作工具收费说明"));
        assertTrue(texts(root).containsAll(Arrays.asList("200元/年", "示例数字证书中心")));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerInstruction)).getAdapter().getItemCount());
    }

    /** Letters: rows sort by their letter, a header starts each letter, the side index jumps there. */
    @Test
    public void letterListGroupsAndIndexJumps() throws Exception {
        RecyclerView list = list("0");
        PlatformLetterAdapter adapter = (PlatformLetterAdapter) list.getAdapter();
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Builds one character per item, with a bar before each header item. For example "|BB"
            // means a B header followed by a second B row, so "|A|BB" means one A row, then two B
            // rows under one header.
            letters.append(adapter.isLetterHeader(i) ? "|" : "").append(adapter.getItem(i).belongLetter);
        }
        assertEquals("|A|BB|C|GG|J|Q|S|Z", letters.toString());
        IndexView index = tab.getView().findViewById(R.id.mIndexView);
        // Touch point in the middle of cell 25 of IndexView.letters. For example, a 1040-pixel
        // view with 26 cells gives y = 1040 × 25.5 / 26 = 1020. The assertions below expect this
        // cell to read Z.
        float y = index.getHeight() * 25.5f / IndexView.letters.length;
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Advances the main looper two seconds so the jump's scroll and any posted work have run
        // before checking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Z", ((TextView) tab.getView().findViewById(R.id.mTipTv)).getText().toString());
        // Z is the last letter group, so jumping there brings the list's last item into view.
        assertEquals(adapter.getItemCount() - 1, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    /** The certification filter keeps only platforms holding that mark, in both lists. */
    @Test
    public void filterKeepsPlatformsWithTheMark() throws Exception {
        // The filter applies to the by-letter list at once, leaving the six platforms with this
        // mark in letter order B, C, G, J, Q, Z.
        tap(root(), "公链存证");
        assertEquals(Arrays.asList("北京市工程建设交易平台", "重庆市公共资源交易平台", "广东省电子招标投标平台",
                "江苏省招标投标公共服务平台", "全国招标采购交易平台", "浙江省公共资源交易平台"), names(list("0")));
        tap(root(), "按地区");
        // The region list, loaded for the first time here, already applies the chosen filter.
        await(() -> names(list("1")).size() == 6);
        assertEquals("全国招标采购交易平台", names(list("1")).get(0));
        // Switching to 检测认证 also leaves six platforms, and 北京政府采购电子平台 is not among them.
        tap(root(), "检测认证");
        assertEquals(6, names(list("1")).size());
        assertTrue(!names(list("1")).contains("北京政府采购电子平台"));
        // 全部 removes the filter and brings back all ten.
        tap(root(), "全部");
        assertEquals(10, names(list("1")).size());
    }

    /** Search matches part of a name; no match says so; clearing the text clears the list. */
    @Test
    public void searchFindsByPartOfNameAndSaysWhenNothingMatches() throws Exception {
        tap(root(), "搜索互连平台");
        Activity search = follow();
        assertTrue(search instanceof SearchActivity);
        EditText input = search.findViewById(R.id.editText);
        RecyclerView results = search.findViewById(R.id.recycler);
        // Each change of text runs a search; idle lets its reply land before the results are
        // counted.
        input.setText("北京");
        idle();
        assertEquals(2, results.getAdapter().getItemCount());
        input.setText("天津");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(texts(search.getWindow().getDecorView()).contains("未找到“天津”相关的互连平台"));
        // Empty input clears the results without showing the no-match layout.
        input.setText("");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.mErrorLayout).getVisibility());
    }

    /**
     * Decor view of MainActivity, where the tab's labels and filters are searched for.
     */
    private View root() {
        return main.getWindow().getDecorView();
    }
}
