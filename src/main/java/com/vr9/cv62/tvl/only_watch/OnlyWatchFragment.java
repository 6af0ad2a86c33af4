/*
 * Shows a swipeable stack of seven article cards, repeated many times, and opens a detail screen
 * when a card is tapped. finishCreateView sets up the top bar from the App-wide isBrowseOnly flag
 * and then calls initCards, which fills cards, hands them to FragmentC11Adapter and registers the
 * tap and fling listeners on sfav_card. Left and right swipes both remove the first entry of the
 * shared cards list and refresh the adapter, which keeps the list and the stack in step. Taps on
 * the top bar close the host, open OnlyAboutActivity or restart through SplashActivity.
 */
package com.vr9.cv62.tvl.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.FragmentC11Bean;
import com.vr9.cv62.tvl.view.flingswipe.SwipeFlingAdapterView;

import app.ui.adapter.FragmentC11Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OnlyWatchFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_top_two)
    public ConstraintLayout cl_top_two;
    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.sfav_card)
    public SwipeFlingAdapterView sfav_card;

    /**
     * Shared by the adapter and both listeners; index 0 is the entry that the tap and swipe
     * handlers act on.
     */
    public List<FragmentC11Bean> cards = new ArrayList<>();

    public FragmentC11Adapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_watch;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        // isBrowseOnly picks the top bar. When it is set, cl_top_two stays INVISIBLE and keeps
        // its space; otherwise cl_top is GONE and collapses.
        if (App.getAppInstance().isBrowseOnly) {
            cl_top.setVisibility(View.VISIBLE);
            cl_top_two.setVisibility(View.INVISIBLE);
        } else {
            cl_top_two.setVisibility(View.VISIBLE);
            cl_top.setVisibility(View.GONE);
            // Inside MainActivity the back arrow is hidden, but because it is INVISIBLE it still
            // holds its place in the bar.
            if (requireActivity() instanceof MainActivity) {
                iv_back.setVisibility(View.INVISIBLE);
            }
        }
        initCards();
    }


    @OnClick({R.id.tv_connect, R.id.tv_base, R.id.iv_back})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags are dropped, on top of the debouncing listener that the
        // binding attaches.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.tv_base:
                startActivity(new Intent(requireContext(), OnlyAboutActivity.class));
                break;
            case R.id.tv_connect:
                // The host is finished after SplashActivity starts, so back does not return to it.
                startActivity(new Intent(requireContext(), SplashActivity.class));
                requireActivity().finish();
                break;
        }
    }

    /**
     * Appends to cards without clearing it, so a second call would add another 107 entries. It
     * also needs the fragment attached, because requireContext throws otherwise.
     */
    public final void initCards() {
        cards.add(new FragmentC11Bean(0, R.mipmap.ic_workplace_poster, "10个职场干货，你值得拥有", "打工人必读"));
        cards.add(new FragmentC11Bean(1, R.mipmap.ic_universe_poster, "宇宙最美星系排行", "了解浩瀚宇宙"));
        cards.add(new FragmentC11Bean(2, R.mipmap.ic_calligraphy_poster, "系统练字方法", "绝对干货练前必看"));
        cards.add(new FragmentC11Bean(3, R.mipmap.ic_bbc_poster, "BBC纪录片颠覆你的认知！", "孩子比我们想的更聪明"));
        cards.add(new FragmentC11Bean(4, R.mipmap.ic_phone_history_poster, "手机进化史", "回顾掌上的变化"));
        cards.add(new FragmentC11Bean(5, R.mipmap.ic_property_tax_poster, "专家谈房产税，深度解读！", "访谈节选"));
        cards.add(new FragmentC11Bean(6, R.mipmap.ic_mohe_county_poster, "漠河之旅：圆梦中国北极！", "漠河旅行小攻略"));
        // n is read before the loop, so it stays 7 while the list grows, and i % n only picks the
        // first seven entries. For i = 9, 9 % 7 = 2 adds the calligraphy card again. The loop adds
        // 100 references to the same seven bean objects, leaving 107 entries.
        int n = cards.size();
        // Repeat the cards so the stack lasts for many swipes
        for (int i = 0; i < 100; i++) {
            cards.add(cards.get(i % n));
        }
        adapter = new FragmentC11Adapter(requireContext(), cards);
        sfav_card.setAdapter(adapter);
        sfav_card.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // The detail chosen follows getPos of cards.get(0), the current first entry,
                // rather than itemPosition. Pos values 0 to 6 map to the seven articles in the
                // order they were added.
                switch (cards.get(0).getPos()) {
                    case 0:
                        startDetail(R.mipmap.ic_workplace_title, R.string.workplace_title, R.string.workplace_content);
                        break;
                    case 1:
                        startDetail(R.mipmap.ic_universe_title, R.string.universe_title, R.string.universe_content);
                        break;
                    case 2:
                        startDetail(R.mipmap.ic_calligraphy_title, R.string.calligraphy_title, R.string.calligraphy_content);
                        break;
                    case 3:
                        startDetail(R.mipmap.ic_bbc_title, R.string.bbc_title, R.string.bbc_content);
                        break;
                    case 4:
                        startDetail(R.mipmap.ic_phone_history_title, R.string.phone_history_title, R.string.phone_history_content);
                        break;
                    case 5:
                        startDetail(R.mipmap.ic_property_tax_title, R.string.property_tax_title, R.string.property_tax_content);
                        break;
                    case 6:
                        startDetail(R.mipmap.ic_mohe_county_title, R.string.mohe_county_title, R.string.mohe_county_content);
                        break;
                }
            }
        });
        sfav_card.setFlingListener(new SwipeFlingAdapterView.OnFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // With more than one entry the first is removed; with exactly one it stays and a
                // toast is shown instead, so these swipes never empty the list. The adapter is
                // refreshed either way.
                if (cards.size() > 0) {
                    if (cards.size() != 1) {
                        cards.remove(0);
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            // This callback mirrors onLeftCardExit, with the same removal and the same end message.
            @Override
            public void onRightCardExit(Object dataObject) {
                if (cards.size() > 0) {
                    if (cards.size() != 1) {
                        cards.remove(0);
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
    }

    public final void startDetail(@DrawableRes int src, @StringRes int title, @StringRes int content) {
        // Title and body are resolved with getString before sending, so the detail screen receives
        // text, while the image stays a drawable resource id.
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("title", getString(title));
        intent.putExtra("text", getString(content));
        startActivity(intent);
    }
}
