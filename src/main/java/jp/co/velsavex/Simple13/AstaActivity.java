/*
 * Lays hidden icon-ad strips over the game view. onCreate calls initIconAd, which builds two
 * IconLoaders and fills four static LinearLayouts with Asta cells: a top row of house ads fed by
 * the title loader, and a centre row plus left and right columns fed by the ending loader. Sizes
 * come from getDpi and cell counts from isPortrait. All four containers start GONE, and onResume
 * and onPause start and stop both loaders, so loading runs only while the activity is in the
 * foreground.
 */
package jp.co.velsavex.Simple13;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconLoader;

public class AstaActivity extends BannerAdActivity{
	private static final String TAG="AstaActivity";

    private IconLoader<Integer> iconAdTitle, iconAdEnding;
    /**
     * Static, so each onCreate replaces the views an earlier instance built, and they can be
     * reached without an instance.
     */
    protected static LinearLayout iconAdView;
    protected static LinearLayout iconAdViewHouseAd;
    protected static LinearLayout iconAdViewLeft, iconAdViewRight;

	private final int FP = LayoutParams.FILL_PARENT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout adMain = new RelativeLayout(this);
        initIconAd();
        // initIconAd must run first or these fields are null; the add order sets stacking, so the
        // left column is drawn topmost.
        adMain.addView(iconAdViewHouseAd);
        adMain.addView(iconAdView);
        adMain.addView(iconAdViewRight);
        adMain.addView(iconAdViewLeft);

        mFramelayout.addView(adMain);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
        iconAdTitle.startLoading();
        iconAdEnding.startLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		iconAdTitle.stopLoading();
		iconAdEnding.stopLoading();
	}


    private void initIconAd() {
        // One loader per media code: the title loader feeds only the house-ad row, the ending
        // loader feeds the centre row and both side columns.
        iconAdTitle = new IconLoader<Integer>(_MEDIA_CODE_TITLE, this);
        iconAdEnding = new IconLoader<Integer>(_MEDIA_CODE_ENDING, this);
        iconAdTitle.setRefreshInterval(15);
        iconAdEnding.setRefreshInterval(15);

        // Icon edge in pixels is 0.4 times the screen dpi, truncated: 320 dpi gives 128, 240 dpi
        // gives 96.
        final int iconSize = (int)(0.4f * getDpi());

        iconAdViewHouseAd = new LinearLayout(this);
        iconAdView = new LinearLayout(this);

        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, iconSize);

	    iconAdViewHouseAd.setGravity(Gravity.CENTER_HORIZONTAL);
	    iconAdViewHouseAd.setLayoutParams(lp0);
	    int iconMax;
        if(isPortrait)  iconMax = 5;
        else            iconMax = 7;
        for (int i = 0; i < iconMax; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            // Width 1 with weight 1 gives every cell an equal share of the row's width, whatever
            // the count (5 in portrait, 7 in landscape).
            final LayoutParams p = new LinearLayout.LayoutParams(1  , iconSize, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdTitle);
            iconAdViewHouseAd.addView(subIconLayout);
        }
        iconAdViewHouseAd.setVisibility(View.GONE);

	    // The centre row exists only in portrait; in landscape iconAdView stays an empty hidden
	    // layout with default parameters.
	    if(isPortrait){
	    RelativeLayout.LayoutParams LParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, iconSize * 2);
	    LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    LParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    iconAdView.setLayoutParams(LParams);
	    // Top padding is half the dpi, rounded: 320 dpi gives 160 px.
	    int padding_top = (int) (0.5f * getDpi() + 0.5f);
	    iconAdView.setPadding(0, padding_top, 0, 0);

        for (int i = 0; i < 4; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            final LayoutParams p = new LinearLayout.LayoutParams(1  , iconSize, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdEnding);
            iconAdView.addView(subIconLayout);

        }
	    iconAdView.setVisibility(View.GONE);
	    }

        iconAdViewRight = new LinearLayout(this);
        iconAdViewLeft = new LinearLayout(this);

	    if(isPortrait){
	    // Portrait side columns are one icon wide and three tall, centred vertically against each
	    // edge, with one icon of bottom padding; at 320 dpi that is 128 by 384 px.
	    RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams( iconSize , iconSize * 3 );
	    RelativeLayout.LayoutParams lLParams = new RelativeLayout.LayoutParams( iconSize , iconSize * 3 );
	    rLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    rLParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    lLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    lLParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    iconAdViewRight.setLayoutParams(rLParams);
	    iconAdViewRight.setOrientation(LinearLayout.VERTICAL);
	    int padding_bottom = iconSize;
	    iconAdViewRight.setPadding(0, 0, 0, padding_bottom);
	    iconAdViewLeft.setLayoutParams(lLParams);
	    iconAdViewLeft.setOrientation(LinearLayout.VERTICAL);
	    iconAdViewLeft.setPadding(0, 0, 0, padding_bottom);

        for (int i = 0; i < 2; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            // Each cell asks for the full column height, and weight 1 makes the two split what the
            // padding leaves, so at 320 dpi each ends up 128 px tall.
            final LayoutParams p = new LinearLayout.LayoutParams(iconSize , iconSize * 3, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdEnding);
            iconAdViewRight.addView(subIconLayout);
            }
        for (int i = 0; i < 2; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            final LayoutParams p = new LinearLayout.LayoutParams(iconSize , iconSize * 3, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdEnding);
            iconAdViewLeft.addView(subIconLayout);
            };
	    }
	    else{
        // Landscape side boxes are two icons wide and one and a half tall, with the default
        // horizontal orientation; at 240 dpi that is 192 by 144 px, holding two side-by-side cells
        // of equal width.
        RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams( iconSize * 2 , (int)(iconSize * 1.5) );
        RelativeLayout.LayoutParams lLParams = new RelativeLayout.LayoutParams( iconSize * 2 , (int)(iconSize * 1.5) );
        rLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rLParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lLParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconAdViewRight.setLayoutParams(rLParams);
        iconAdViewLeft.setLayoutParams(lLParams);

        for (int i = 0; i < 2; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            final LayoutParams p = new LinearLayout.LayoutParams( 1 , iconSize, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdEnding);
            iconAdViewRight.addView(subIconLayout);
            }
        for (int i = 0; i < 2; ++i) {
            final LinearLayout subIconLayout = new LinearLayout(this);
            final LayoutParams p = new LinearLayout.LayoutParams( 1 , iconSize, 1);
            subIconLayout.setLayoutParams(p);

            new Asta(this, subIconLayout, iconAdEnding);
            iconAdViewLeft.addView(subIconLayout);
            };
	    }
	    // Every container starts hidden; nothing in this class makes them visible.
	    iconAdViewRight.setVisibility(View.GONE);
	    iconAdViewLeft.setVisibility(View.GONE);

    }

	}
