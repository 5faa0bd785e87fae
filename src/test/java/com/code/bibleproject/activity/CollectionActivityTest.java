/*
 * Checks the finished-jigsaw gallery, whose contents follow the static
 * JigsawState.progress.boardNum. setUp saves that value and tearDown restores it, so each test may
 * set it freely. With board 3 the grid lists two pictures, the first titled as in ModelJigsawBg's
 * finished list, and a tap opens a popup that back closes again. With board 1 the grid is hidden
 * and the empty view shows.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import jigsaw.JigsawState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The gallery of finished jigsaws. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private int boardNum;

    @Before
    public void setUp() {
        // progress is shared static state; keeping its value here stops the boards set below from
        // leaking into later tests.
        boardNum = JigsawState.progress.boardNum;
    }

    @After
    public void tearDown() {
        JigsawState.progress.boardNum = boardNum;
    }

    private CollectionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Me");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // Idled so the grid's adapter and item views exist when the test reads them.
        ShadowLooper.idleMainLooper();
        return collection;
    }

    @Test
    public void finishedJigsawsAreListedAndATapShowsOneWithItsStory() {
        // working on the third picture: the first two are finished
        JigsawState.progress.boardNum = 3;
        CollectionActivity collection = open();

        RecyclerView grid = collection.findViewById(R.id.collection_rv_container);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        // The expected title comes from the model rather than a literal, so the check holds for
        // whichever pictures are bundled.
        String title = ModelJigsawBg.getFinishedJigsawList().get(0).title;
        assertEquals(title, ((TextView) first.findViewById(R.id.tvJigsawName)).getText().toString());

        first.performClick();
        assertEquals(View.VISIBLE, collection.popupView.getVisibility());
        // The popup shows the same title in tv_jigsaw_name, a separate view from the grid cell's
        // tvJigsawName.
        assertEquals(title, ((TextView) collection.findViewById(R.id.tv_jigsaw_name)).getText().toString());
        // back closes the picture, not the screen
        collection.onBackPressed();
        assertEquals(View.GONE, collection.popupView.getVisibility());
    }

    @Test
    public void withNoFinishedJigsawTheEmptyViewIsShown() {
        // Board 1 has no board before it, so zero pictures count as finished.
        JigsawState.progress.boardNum = 1;
        CollectionActivity collection = open();

        assertEquals(View.GONE, collection.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, collection.emptyView.getVisibility());
    }
}
