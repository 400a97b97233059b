/*
 * Checks the search screen: a hot word fills the result list and one result opens its product, a
 * typed word with no match empties the list and shows a message, and an empty keyword leaves the
 * earlier results in place.
 */
package com.obmero.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obmero.activity.ProductActivity;
import com.obmero.activity.SearchActivity;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SearchActivity: hot words, POST /rest/search, the result list. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private final AppHost host = new AppHost();

    @Before
    public void openSearch() {
        host.start(new Intent(host.app(), SearchActivity.class));
    }

    /**
     * Counts result items only while the list is shown, so a hidden list counts as 0, whatever its
     * adapter still holds.
     */
    private int results() {
        RecyclerView rv = host.top().findViewById(com.obmero.R.id.rv);
        return rv.isShown() ? rv.getAdapter().getItemCount() : 0;
    }

    @Test
    public void aHotWordListsJustTheTwoProductsCarryingItAndOneOpens() {
        // The first hot word also fills the input hint; tapping 礼盒 yields exactly the two boxed
        // products, and opening one passes productId 11.
        assertTrue("the first hot word is the hint", host.texts().contains("[脐橙]"));
        host.tap("礼盒");
        assertEquals(2, results());
        assertTrue(host.texts().containsAll(List.of("鲜果礼盒", "每日坚果礼盒")));
        host.tap("鲜果礼盒");
        assertEquals(11, host.top(ProductActivity.class).getIntent().getExtras().getInt("productId"));
    }

    @Test
    public void aTypedWordWithNoMatchShowsAnEmptyList() {
        // Typing and then firing the keyboard's search action on the field sends the query as the
        // search key would.
        host.type("search_tv", "榴莲酥");
        ((TextView) host.find("search_tv")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals(0, results());
        assertTrue(host.texts().contains("没有找到相关商品"));
    }

    @Test
    public void anEmptyKeywordSendsNoSearch() {
        host.tap("礼盒");
        host.type("search_tv", "");
        // Searching with an empty field keeps the two 礼盒 results and shows no empty-result
        // message.
        host.tap("搜索");
        assertEquals("an empty search would have cleared the list", 2, results());
        assertFalse(host.texts().contains("没有找到相关商品"));
    }
}
