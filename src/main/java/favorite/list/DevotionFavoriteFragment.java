/*
 * Shows the user's favorited daily devotions in a list, or an empty view when there are none.
 * onViewCreated fetches the list once from DevotionHelper, wraps it in a FavoriteAdapter with type
 * 0, and chooses which view is visible. onStart then makes the adapter rebind its rows.
 * FavoriteAdapter and ShareClickListener read the public context and items fields directly.
 */
package favorite.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.dailydevotion.DevotionHelper;

import java.util.List;

public class DevotionFavoriteFragment extends Fragment {
    /**
     * Set in onViewCreated; rows use it to load images and to launch sharing.
     */
    public Context context;
    public FavoriteAdapter adapter;
    /**
     * Raw list whose elements FavoriteAdapter casts to ConfDevotionItem, so it must hold only that
     * type.
     */
    public List items;
    public RecyclerView recyclerView;
    public View emptyView;
    public DevotionFavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ui_fragment_daily_devotion_favorite, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after onViewCreated, so adapter is already set; rebinding re-reads each row's
        // favorite state without fetching items again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 上下文，获取当前fragment活动
        context = requireContext();

        // 数据源，获取收藏了的私人日课列表
        items = DevotionHelper.getFavoriteDevotions();

        //适配器
        adapter = new FavoriteAdapter(this,0);

        // RecyclerView
        recyclerView = view.findViewById(R.id.dailyDevotion_list);
        emptyView = view.findViewById(R.id.dailyDevotion_empty);
        // Visibility is decided once, from the list as first loaded.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(adapter);
    }


}
