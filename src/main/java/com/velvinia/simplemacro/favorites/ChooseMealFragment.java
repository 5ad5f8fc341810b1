/*
 * Lists the user's saved favorites so one can be picked and logged for a given date. onCreateView
 * reads the display and sort preferences, sets up the list, subscribes FoodListObserver to the
 * repository's favorites, and hooks SearchTextWatcher to a search box owned by the host activity.
 * Tapping a row starts a confirm-meal screen through ItemClickListener with request code 843. When
 * that screen returns OK, onActivityResult stores the entry and closes the activity with an OK
 * result. Long-pressing a row offers removal from favorites.
 */
package com.velvinia.simplemacro.favorites;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.MealIntents;

import java.util.List;

public class ChooseMealFragment extends Fragment
{
    RecyclerView recyclerView;
    /**
     * FoodListObserver acts on "alphabet", "latest" or "latest_first"; any other value keeps the
     * order in which the list was delivered.
     */
    String sortOrder;

    MealAdapter adapter;
    EditText searchEditText;
    /**
     * Date string taken from the arguments and parsed later by ItemClickListener.
     */
    String date;
    /**
     * Chosen once in onCreateView and compared in onBindViewHolder to decide whether the macro
     * columns are filled.
     */
    private int layoutResId;

    @Override
    public void onResume()
    {
        super.onResume();

    }
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                               android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.choose_meal_database,
                container, false);
        android.content.SharedPreferences prefs = android.preference.PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // The compact row layout is used only when this preference is true; it defaults to false.
        boolean compactBool = prefs.getBoolean("CompactSearchView", false);
        if (compactBool)
        {
            layoutResId = R.layout.choose_meal_recyclerview_layout_compact;
        } else
        {
            layoutResId = R.layout.choose_meal_recyclerview_layout;
        }
        sortOrder = prefs.getString("OrderFavoritesBy", "alphabet");
        // Requires arguments that hold a "date" string; if there are no arguments at all, this
        // call throws.
        date = getArguments().getString("date");
        recyclerView = view.findViewById(R.id.choosemeal_recycler_view);

        recyclerView.setHasFixedSize(true);
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; the favorites list arrives later through the observer below.
        adapter = new MealAdapter(new java.util.ArrayList<Favorite>());
        recyclerView.setAdapter(adapter);

        UserRepository userRepository = UserRepository.getInstance(getActivity().getApplication());
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new one.
        userRepository.getFavorites().observe(getViewLifecycleOwner(), new FoodListObserver(this));
        // The search box lives in the activity layout, not in this fragment's view, so the
        // activity must already contain it.
        searchEditText = getActivity().findViewById(R.id.food_search_edittext);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        return view;
    }
    @Override
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 843 is the code ItemClickListener uses, so only results from that confirm screen are
        // handled here.
        if (requestCode == 843 && resultCode == Activity.RESULT_OK)
        {
            FoodEntry food = MealIntents.readMealEntry(data);
            UserRepository.getInstance(getActivity().getApplication()).insertFoodEntry(food);
            // Reports success to whatever started this activity, then closes it.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    class MealAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<MealAdapter.MealViewHolder>
    {
        // Owning fragment, used by the item click listeners
        final ChooseMealFragment fragment = ChooseMealFragment.this;
        List<Favorite> items;
        /**
         * Points to the same list as items until a search narrows it; the row count and row
         * positions come from this list.
         */
        private List<Favorite> filteredItems;

        public MealAdapter(List<Favorite> initialItems) {
            this.items = initialItems;
            this.filteredItems = initialItems;
        }

        public class MealViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
        {
            public TextView titleView, calorieView, fatView,
                    carbView, proteinView, servingView;
            public Favorite food;
            public MealViewHolder(android.view.View itemView)
            {
                super(itemView);
                titleView = itemView.findViewById(R.id.recyclerview_title);
                calorieView = itemView.findViewById(R.id.calorieValue);
                fatView = itemView.findViewById(R.id.fatValue);
                carbView = itemView.findViewById(R.id.carbValue);
                proteinView = itemView.findViewById(R.id.proteinValue);
                servingView = itemView.findViewById(R.id.recyclerview_serving);
            }
        }

        /**
         * Shows the full list again without reloading it.
         */
        public void resetFilter()
        {
            this.filteredItems = this.items;
            notifyDataSetChanged();
        }
        @Override
        public MealViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LinearLayout layout = (LinearLayout) android.view.LayoutInflater.from
                    (getContext()).inflate(layoutResId, parent, false);
            MealViewHolder holder = new MealViewHolder(layout);

            return holder;
        }

        @Override
        public void onBindViewHolder(MealViewHolder holder, int position)
        {
            // Keeps the favorite on the holder so the click listeners act on the row's current
            // item.
            holder.food = filteredItems.get(position);
            holder.titleView.setText(filteredItems.get(position).getName());

            // Calories and macros are filled only for the full layout; the compact layout shows
            // just the title and the serving.
            if (layoutResId == R.layout.choose_meal_recyclerview_layout)
            {
                holder.calorieView.setText(String.valueOf(filteredItems.get(position).getCalories()));
                holder.fatView.setText(String.valueOf(filteredItems.get(position).getFat()) + "g");
                holder.carbView.setText(String.valueOf(filteredItems.get(position).getCarbs()) + "g");
                holder.proteinView.setText(String.valueOf(filteredItems.get(position).getProtein()) + "g");
            }
            // Amount and unit are joined with no separator, so an amount of 100 and a unit of "g"
            // show as "100g".
            holder.servingView.setText(filteredItems.get(position).getAmount() +
                    filteredItems.get(position).getUnit());

            // Fresh listeners are attached on every bind, replacing the ones left from the
            // holder's previous item.
            holder.itemView.findViewById(R.id.recycler_cardview).setOnClickListener(new ItemClickListener(this, holder));

            holder.itemView.findViewById(R.id.recycler_cardview).
                    setOnLongClickListener(new ItemLongClickListener(this, holder));
        }

        /**
         * Replacing the data also drops any active filter; FoodListObserver re-applies the search
         * afterwards.
         */
        public void setItems(List<Favorite> items)
        {
            this.items = items;
            this.filteredItems = items;
            notifyDataSetChanged();

        }

        public void setFilteredItems(List<Favorite> filteredItems)
        {
            this.filteredItems = filteredItems;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount()
        {
            return filteredItems.size();
        }
    }
}
