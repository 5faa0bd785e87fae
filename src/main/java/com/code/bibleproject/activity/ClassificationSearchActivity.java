/*
 * Search screen for story chapters. It restyles the SearchView's internal text field and plate,
 * then sets up two three-column grids: chapter results, hidden at first, and recommendations,
 * shown at first. Query text changes go to an ActionDispatcher built with code 13. The chapter
 * tab, the recommend tab and the back button share SearchClickListener with codes 0, 1 and 2.
 * Views, lists and adapters are kept in public fields.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import fonts.FontHelper;

import app.callbacks.ForceSplashActivity;
import app.callbacks.SearchClickListener;

import app.ui2.ClassificationListAdapter;
import app.ui2.MixedRecyclerAdapter;

import statusbar.StatusBarUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.classification_story.ModelClassificationStory;

import java.util.ArrayList;
import java.util.List;

public class ClassificationSearchActivity extends ForceSplashActivity {

    public static final int DEFAULT_POSITION = 0;
    public SearchView searchView;
    public EditText searchEdit;
    public RecyclerView chapterRecycler;
    public RecyclerView recommendRecycler;
    public TextView titleView;
    public View emptyView;
    public View chapterTab;
    public View divider;
    public View recommendTab;
    public List recommendList;
    public ClassificationListAdapter chapterAdapter;
    public List chapterList;
    public MixedRecyclerAdapter recommendAdapter;
    public boolean searching = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_search);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.splash_background), true);

        searchView = (SearchView) findViewById(R.id.choosechap_act_searchview);

        // change style
        searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(getResources().getColor(R.color.black_alpha90));
        Typeface typeface = FontHelper.getFont(R.font.medium, getApplicationContext());
        searchEdit.setTypeface(typeface);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default sp unit
        // would scale the size a second time.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium));
        // remove the underlined background of the search plate
        View searchPlate = (View) searchView.findViewById(R.id.search_plate);
        // search_plate is also an appcompat SearchView internal id; a null background removes the
        // plate's default underline.
        searchPlate.setBackground(null);
        searchEdit.setHintTextColor(getResources().getColor(R.color.black_alpha72));

        chapterRecycler = (RecyclerView) findViewById(R.id.searchResultRecycler);
        // Only the recommendation grid is visible when the screen opens.
        chapterRecycler.setVisibility(View.GONE);
        recommendRecycler = (RecyclerView) findViewById(R.id.searchRecommendRecycler);
        titleView = (TextView) findViewById(R.id.bookName);
        View backButton = findViewById(R.id.searchBackButton);
        backButton.setOnClickListener(new SearchClickListener(this, 2));
        emptyView = (View) findViewById(R.id.empty_view);
        chapterTab = (View) findViewById(R.id.chapterTab);
        divider = (View) findViewById(R.id.divider);
        recommendTab = (View) findViewById(R.id.recommendTab);

        chapterList = new ArrayList();
        // Uses the same -1 argument ClassificationStoryActivity passes for its initial chapter
        // list.
        chapterList = ModelClassificationStory.getShowStoryChapterListByCharacter(-1);
        // This tag is one of the EVENT_FROM values that ClassificationStoryContentActivity
        // compares against.
        chapterAdapter = new ClassificationListAdapter(this, chapterList,  "Value_Enter_From_Classification_Search");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        chapterRecycler.setLayoutManager(gridLayoutManager);
        chapterRecycler.setAdapter(chapterAdapter);
        searchView.setOnQueryTextListener(new ActionDispatcher(this, 13));
        recommendList = ModelClassificationStory.getSearchRecommendList();
        recommendAdapter = new MixedRecyclerAdapter(this, recommendList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        recommendRecycler.setLayoutManager(gridLayoutManager2);
        recommendRecycler.setAdapter(recommendAdapter);
        // The chapter tab uses code 0, the recommend tab code 1, and the back button code 2.
        chapterTab.setOnClickListener(new SearchClickListener(this, 0));
        recommendTab.setOnClickListener(new SearchClickListener(this, 1));

    }

    @Override
    public final void finishWithoutSplash() {
    }

}
