/*
 * Hosts the home screen: two news fragments share one container and are switched by showing one
 * and hiding the other, while a left sliding menu lists tag categories. Menu tags come from
 * CacheManager when it has them, and loadMenuData requests them from MenuTagApi every time it
 * runs. The sliding menu is built from the cache if it has data, or else from the network reply. A
 * welcome overlay fades out shortly after start, and back presses close the menu first, then need
 * a second press within three seconds to exit.
 */
package com.jalviren.android.ui.act;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalviren.android.APICore.API.APIImpl.MenuTagApi;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.bean.MenuTagBean;
import com.jalviren.android.APICore.API.bean.TagsEntity;
import com.jalviren.android.APICore.API.bean.TurndeMenuTagBean;
import com.jalviren.android.APICore.API.resp.MenuTagResp;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.CacheManager;
import com.jalviren.android.context.MainApplication;
import com.jalviren.android.ui.act.adapter.MenuListviiewAdapter;
import com.jalviren.android.ui.act.adapter.MenuTagTurnToTurnedTagBean;
import com.jalviren.android.ui.act.fragments.CategoryNewsBaseFragment;
import com.jalviren.android.ui.act.fragments.CategoryNewsFragment;
import com.jalviren.android.ui.act.fragments.HomePagerFragment;
import com.jalviren.androidutils.UIHandler;
import com.jalviren.androidutils.equipment.DisplayUtil;
import com.jalviren.androidutils.window.ToastHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.slidingmenu.lib.SlidingMenu;

import java.util.Iterator;

@ContentView(R.layout.activity_home)
public class HomeActivity extends SimpleActivity {

    @ViewInject(R.id.layout1)
    private FrameLayout containerFL;

    @ViewInject(R.id.layout2)
    private RelativeLayout welcomeLayoutRL;

    private CategoryNewsFragment categoryNewsFragment;
    private HomePagerFragment homePagerFragment;
    private FragmentTransaction mTransaction;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * never exits.
     */
    private long downBackTime;
    private SlidingMenu menu;
    /**
     * Set when the menu was built from the cache, so the network reply then only updates the data
     * and does not build a second menu.
     */
    private boolean hasSlidingCach = false;

    //以下为侧滑菜单用
    private ListView menuListView;
    private MenuListviiewAdapter menuListviiewAdapter;
    private ImageView jinxinyangIMG;
    /**
     * Tags used to resolve a menu click; replaced by the cached tags and later by the fetched
     * ones.
     */
    private MenuTagBean menuTagBean = new MenuTagBean();

    APIListener menuTagListener = new APIListener<MenuTagResp>() {
        @Override
        public void onStart() {}

        @Override
        public void onComplate(MenuTagResp obj) {
            menuTagBean = obj.getInfo();
            // Storing the reply lets later launches take the cached path in loadMenuData.
            CacheManager.menuTagBeanList.set(menuTagBean);
            // Builds the menu only when the cache has not already done so.
            if(!hasSlidingCach){
                MenuTagTurnToTurnedTagBean menuTagTurnToTurnedTagBean = new MenuTagTurnToTurnedTagBean();
                TurndeMenuTagBean turndeMenuTagBean = menuTagTurnToTurnedTagBean.turn(menuTagBean);
                initSlidingMenu(turndeMenuTagBean);
                menuListviiewAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(ApiException exception) {
            // A failed request only shows a toast; with no cache the menu is never created and the
            // show-menu listeners do nothing.
            ToastHelper.alert(context, "请求失败，请检查网络设置");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        initView();
        // Runs after initView because the menu built here may reference the fragments created
        // there straight away.
        loadMenuData();
    }


    private void fadeOutWelcomeLayout() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Fades over 3 s, then sets the overlay to GONE so it stops taking layout space and
        // touches.
        alphaAnimation.setDuration(3000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                welcomeLayoutRL.setVisibility(View.GONE);
            }
        });
        welcomeLayoutRL.startAnimation(alphaAnimation);
    }


    @Override
    public void onBackPressed() {
        doExit();
    }

    private void doExit() {
        // An open sliding menu is closed first, and the press goes no further.
        if (menu != null && menu.isMenuShowing()){
            menu.toggle();
            return;
        }
        // Two presses within 3000 ms exit: presses at t=10000 and t=12500 exit, while t=10000 then
        // t=13500 shows the hint again.
        if (System.currentTimeMillis() - downBackTime < 3000) {
            MainApplication.exit();
            finish();
        } else {
            ToastHelper.alert(context, "再按一次退出" + getString(com.lidroid.xutils.R.string.app_name));
            downBackTime = System.currentTimeMillis();
        }
    }


    /**
     * A FragmentTransaction can be committed only once, so every switch starts a new one in
     * mTransaction.
     */
    private void getTransaction() {
        mTransaction = getSupportFragmentManager().beginTransaction();
    }


    @Override
    protected void initView() {
        homePagerFragment = new HomePagerFragment();
        homePagerFragment.setOnShowMenuListener(homepagerShowMenuListener);
        categoryNewsFragment = new CategoryNewsFragment();
        categoryNewsFragment.setOnShowMenuListener(showMenuListener);// 监听CategoryNewsFragment
        getTransaction();

        // Both fragments are added once to the same container with the home pager visible; later
        // switches only toggle visibility, so each fragment keeps its state.
        if (mTransaction != null) {
            mTransaction.add(R.id.layout1, categoryNewsFragment);
            mTransaction.add(R.id.layout1, homePagerFragment);
            mTransaction.show(homePagerFragment);
            mTransaction.hide(categoryNewsFragment);
            mTransaction.commit();
        }
    }

    /**
     * 初始化侧滑菜单选项
     */
    private void initSlidingMenu(TurndeMenuTagBean turndeMenuTagBean) {
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setShadowWidth(50);
        menu.setShadowDrawable(R.drawable.shadow);
        // Leaves 17% of the display width uncovered while the menu is open; a width of 1080 gives
        // (int) 183.6 = 183.
        menu.setBehindOffset((int) (DisplayUtil.getInstance(this).getWidth() * 0.17));
        menu.setFadeDegree(0.5f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu);
        menuListviiewAdapter = new MenuListviiewAdapter(context, turndeMenuTagBean.getTags());
        menuListviiewAdapter.setOnFreshlistener(new MenuListviiewAdapter.OnFreshlistener() {
            @Override
            public void onfresh(int position) {
                // A category click shows the category fragment, closes the menu, then loads the
                // tag that matches the clicked value.
                getTransaction();
                if (mTransaction != null) {
                    mTransaction.show(categoryNewsFragment);
                    mTransaction.hide(homePagerFragment);
                    mTransaction.commit();
                }
                menu.toggle();
                // The tag lookup uses menuTagBean: the cached tags until the network reply
                // arrives, and empty when neither is there.
                if(menuTagBean.getTags() == null){
                    ToastHelper.alert(context, "请求失败，请检查网络设置");
                }else{
                    for(TagsEntity tagsEntity : menuTagBean.getTags()){
                        // tag_id is parsed as an integer and compared with the value the adapter
                        // passes; the first match is refreshed, no match leaves the page
                        // unchanged, and a non-numeric id makes parseInt throw.
                        if(Integer.parseInt(tagsEntity.getTag_id())==(position)){
                            categoryNewsFragment.refreshPager(tagsEntity);
                            break;
                        }
                    }
                }
            }
        });
        menuListView = (ListView) menu.findViewById(R.id.listView);
        menuListView.setAdapter(menuListviiewAdapter);
        jinxinyangIMG = (ImageView) menu.findViewById(R.id.imageview1);
        // The logo's size follows the screen width: a width of 1080 gives 420 by 150.
        viewSizeHelper.setSize(jinxinyangIMG,screenWidth * 7 / 18,screenWidth * 5 / 36);
        jinxinyangIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo click calls reseBackground on the adapter, switches back to the home
                // pager and closes the menu.
                menuListviiewAdapter.reseBackground();
                getTransaction();
                if (mTransaction != null) {
                    mTransaction.show(homePagerFragment);
                    mTransaction.hide(categoryNewsFragment);
                    mTransaction.commit();
                }
                menu.toggle();
            }
        });
    }

    // CategoryNewsFragment的显示菜单接口
    private CategoryNewsBaseFragment.OnShowMenuListener showMenuListener = new CategoryNewsBaseFragment.OnShowMenuListener() {
        @Override
        public void showMenu() {
            // menu stays null until tag data arrives, so the toggle is skipped before then.
            if (menu != null) {
                menu.toggle();
            }
        }
    };

    // HomePagerFragment的显示菜单接口
    private HomePagerFragment.OnShowMenuListener homepagerShowMenuListener = new HomePagerFragment.OnShowMenuListener() {
        @Override
        public void showMenu() {
            if (menu != null) {
                menu.toggle();
            }
        }
    };

    private void loadMenuData(){
        // With cached tags the menu is built at once from them, before the request below
        // completes.
        if(CacheManager.menuTagBeanList.get() != null){
            hasSlidingCach = true;
            menuTagBean = CacheManager.menuTagBeanList.get();
            MenuTagTurnToTurnedTagBean menuTagTurnToTurnedTagBean = new MenuTagTurnToTurnedTagBean();
            TurndeMenuTagBean turndeMenuTagBean = menuTagTurnToTurnedTagBean.turn(CacheManager.menuTagBeanList.get());
            initSlidingMenu(turndeMenuTagBean);
            menuListviiewAdapter.notifyDataSetChanged();
        }
        // Sent every time, even when a cache exists, so the stored tags get refreshed.
        MenuTagApi.getInstance(context).MenuTag(menuTagListener);
        // The fade starts after 1 s and lasts 3 s, so the overlay is gone about 4 s after this
        // call.
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOutWelcomeLayout();
            }
        },1000);
    }
}
