/*
 * Shows a full-screen onboarding pager of three Lottie animation pages, with a dot indicator and
 * an enter button on the last page. onCreate records the guide preferences, builds the pages,
 * binds the dots and hands the pages to GuidePagerAdapter, with this activity as the page
 * listener. onPageSelected then moves the highlighted dot, calls into the selected page and
 * toggles the button, while onResume handles the first page once. Tapping the button forwards the
 * launching intent to MainActivity and closes the guide.
 */
package com.misalia.wanxiangapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.misalia.wanxiangapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GideActivity extends AppCompatActivity implements  ViewPager.OnPageChangeListener{

   private TextView enterButton;
   private ArrayList<View>pages;
   /**
    * pointIds has three entries, and the loop below sizes the dot array by the page count, so a
    * fourth page without a fourth id would index past this array.
    */
   private int [] pointIds={R.id.imagePoint1,R.id.imagePoint2,R.id.imagePoint3};//资源ID
   private ImageView[] pointViews;//使用ImageView的数组来表示3个点指示器
   private boolean animationStarted = false;//首页动画是否已播放

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gide);
        Intent intent=getIntent();//使用Intent容器盛放行为信息

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        // Both values are written on every onCreate, so opening the guide always leaves show_gide
        // true.
        preferenceHelper.putBoolean("show_gide",true);
        preferenceHelper.putString("code_version","1.0.0");
        enterButton = (TextView) findViewById(R.id.enter);
        enterButton.setOnClickListener(view -> openMainActivity(intent,view));

        pages=new ArrayList<>();
        // Pages are shown in the order they are added, so the first page plays guide_3.json,
        // followed by guide_1 and guide_2.
        pages.add(createGuideView("guide_3.json"));
        pages.add(createGuideView("guide_1.json"));
        pages.add(createGuideView("guide_2.json"));


        pointViews=new ImageView[pages.size()];//使用ImageView的数组来表示3个点指示器
        for (int i=0;i<pointViews.length;i++){
            pointViews[i] = (ImageView) findViewById(pointIds[i]);
        }


        ViewPager pager=(ViewPager) findViewById(R.id.gideViewPage);
        GuidePagerAdapter adapter=new GuidePagerAdapter(pages);
        pager.setAdapter(adapter);
        // With the limit at the page count every page stays attached, so the same View objects are
        // not repeatedly removed and re-added through the adapter.
        pager.setOffscreenPageLimit(pages.size());//viewpager加载缓存的page数量
        pager.a(this);
    }
    /*跳转函数*/
    private void openMainActivity(Intent intent,View view){
        // Reusing the launching intent carries its extras on to MainActivity, and finish removes
        // the guide from the back stack.
        intent.setClass(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag limits this call on the first page to the first resume, so returning to the
        // activity does not repeat it.
        if(!animationStarted){
            ((LottieAnimationView)pages.get(0)).g();
            animationStarted = true;
        }
    }

    class GuidePagerAdapter extends PagerAdapter {
       List<View> views;//View类型的列表

       public GuidePagerAdapter(List<View> views){this.views=views;}
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position){
            container.addView(views.get(position));//将指定位置的View添加到容器中
            return views.get(position);//返回该View
        }

        @Override
        public int getCount(){
            return views.size();
        }

        /*回收*/
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object){
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object){
            // instantiateItem returns the page View itself, so an identity comparison is enough to
            // match a page to its key.
            return view==object;
        }
    }



    @NonNull
    private LottieAnimationView createGuideView(String fileSrc) {
        LottieAnimationView imageView = new LottieAnimationView(this);
        imageView.c(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageAssetsFolder("images/");
        imageView.setAnimation(fileSrc);
        return imageView;
    }

    /*监听页面移动的方法*/
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    @Override
    public void onPageSelected(int position) {
        pointViews[position].setBackgroundResource(R.drawable.shape_guide_choice);
        ((LottieAnimationView)(pages.get(position))).g();
        for(int i=0;i<pointViews.length;i++){
            if(i!=position){
                pointViews[i].setBackgroundResource(R.drawable.shape_guide_unchoice);
            }
        }
        // With three pages, selecting position 2 shows the button and selecting 0 or 1 hides it
        // again.
        if(position==pages.size()-1){//最后一页显示进入按钮
            enterButton.setVisibility(View.VISIBLE);
        }else{
            enterButton.setVisibility(View.INVISIBLE);
        }
    }
}
