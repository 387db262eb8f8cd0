/*
 * Drives the composition screens against the stub server. Each test picks a grade, opens the main
 * screen through the router and moves on by tapping rows, with AppHost returning the activity a
 * tap started. tap clicks a row and expects a screen class, page switches the detail pager and
 * finds that page's list, and names turns beans into their names for comparison. Grade 3 has data
 * for every screen, and grade 10 has none.
 */
package com.misano.module_composition;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.misano.module_composition.adapter.BaseCompDetailChildAdapter;
import com.misano.module_composition.ui.detail.CompositionDetailActivity;
import com.misano.module_composition.ui.element.CompositionElementActivity;
import com.misano.module_composition.ui.main.CompositionMainActivity;
import com.misano.module_composition.ui.word.CompositionWordActivity;
import com.velrevex.lib_common.bean.Composition;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The composition screens, from /module_composition/main with a grade chosen. */
public class CompositionTest extends AppTest {
    private CompositionMainActivity openMain(int gradeId) {
        // The grade is set on the server before routing, so the main screen's first request
        // already sees it.
        AppHost.chooseGrade(server, gradeId);
        Router.getInstance().open("/module_composition/main");
        return AppHost.started(CompositionMainActivity.class);
    }

    /** Taps row position of list and shows the screen that the tap starts, which must be a T. */
    private static <T extends Activity> T tap(RecyclerView list, int position, Class<T> expected) {
        // The row must be laid out; an off-screen row has no view holder, and the call then fails
        // with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppHost.started(expected);
    }

    /** The list of the detail page whose entries open with the title source. */
    private static RecyclerView page(CompositionDetailActivity detail, int position, String source) {
        // No smooth scroll, so the page changes at once; settle then lets the pager lay out that
        // page's list.
        detail.vpDetail.setCurrentItem(position, false);
        AppHost.settle();
        for (int i = 0; i < detail.vpDetail.getChildCount(); i++) {
            View child = detail.vpDetail.getChildAt(i);
            // Pages are matched by their adapter's source title, not by child index, since the
            // pager's children need not follow page order.
            if (child instanceof RecyclerView && source.equals(((BaseCompDetailChildAdapter) ((RecyclerView) child).getAdapter()).source)) {
                return (RecyclerView) child;
            }
        }
        throw new AssertionError("no page " + source);
    }

    private static List<String> names(List<Composition> compositions) {
        List<String> names = new ArrayList<>();
        for (Composition composition : compositions) {
            names.add(composition.getName());
        }
        return names;
    }

    @Test
    public void mainListsTheStagesFirstCategoryAndOpensDetailOrText() {
        CompositionMainActivity main = openMain(3);
        assertEquals("小学作文", main.titleBar.titleView.getText().toString());
        // Grade 3 lists exactly these three categories, in this order.
        assertEquals(Arrays.asList("写人", "记事", "看图写话"), names(main.adapter.getItems()));

        CompositionDetailActivity detail = tap(main.rvComposition, 0, CompositionDetailActivity.class);
        assertEquals(101, detail.composition.getId());
        // Row 0 opens the detail screen, while row 2 opens the text screen directly, titled with
        // the name twice.
        CompositionWordActivity word = tap(main.rvComposition, 2, CompositionWordActivity.class);
        assertEquals("看图写话-看图写话", word.titleBar.titleView.getText().toString());
    }

    @Test
    public void aStageWithoutCompositionsSaysSo() {
        openMain(10);
        // Grade 10 has no categories, so the main screen only shows the empty-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsFourTabsAndOpensAnEntrysElementsOrText() {
        CompositionMainActivity main = openMain(3);
        CompositionDetailActivity detail = tap(main.rvComposition, 0, CompositionDetailActivity.class);
        assertEquals("写人", detail.titleBar.titleView.getText().toString());
        assertEquals(Arrays.asList("写作指导", "写作元素", "作文点评", "佳作欣赏"), AppHost.texts(detail.indicator));
        assertTrue(AppHost.texts(detail.vpDetail).get(0).startsWith("怎样把人写活"));

        RecyclerView elements = page(detail, 1, "写作元素");
        assertEquals(Arrays.asList("外貌描写", "语言描写"), AppHost.texts(elements));
        CompositionElementActivity element = tap(elements, 0, CompositionElementActivity.class);
        assertEquals("写作元素-外貌描写", element.titleBar.titleView.getText().toString());
        // The second element entry opens the text screen instead of the element screen.
        tap(elements, 1, CompositionWordActivity.class);

        RecyclerView reviews = page(detail, 2, "作文点评");
        // Review rows show the comment group; the example rows below hide it.
        assertEquals(View.VISIBLE, reviews.getChildAt(0).findViewById(R.id.group_comment).getVisibility());
        RecyclerView examples = page(detail, 3, "佳作欣赏");
        assertEquals("我的好朋友", ((TextView) examples.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, examples.getChildAt(0).findViewById(R.id.group_comment).getVisibility());
        CompositionWordActivity word = tap(examples, 0, CompositionWordActivity.class);
        assertTrue(word.htvContent.getText().toString().startsWith("我的好朋友叫李小雨"));
    }

    @Test
    public void elementAndTextScreensShowTheirHtmlAndScrollToTheTop() {
        CompositionMainActivity main = openMain(3);
        CompositionDetailActivity detail = tap(main.rvComposition, 0, CompositionDetailActivity.class);
        CompositionElementActivity element = tap(page(detail, 1, "写作元素"), 0, CompositionElementActivity.class);
        List<String> texts = AppHost.texts(element.rvElement);
        assertEquals("写眼睛", texts.get(0));
        assertTrue(texts.get(1).startsWith("她有一双水汪汪的大眼睛"));

        CompositionWordActivity word = tap(main.rvComposition, 2, CompositionWordActivity.class);
        assertTrue(word.htvContent.getText().toString().startsWith("看图写话要做到三步"));
        // Scrolls away first, so that a return to 0 can only come from the top button.
        word.scrollView.scrollTo(0, 300);
        assertTrue(word.scrollView.getScrollY() > 0);
        word.findViewById(R.id.iv_top).performClick();
        // One second covers the smooth scroll's duration on the host's clock.
        AppHost.advance(Duration.ofSeconds(1));
        word.scrollView.computeScroll(); // the next frame of the smooth scroll (the host draws none)
        assertEquals(0, word.scrollView.getScrollY());
    }
}
