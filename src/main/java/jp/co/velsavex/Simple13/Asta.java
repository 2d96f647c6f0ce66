/*
 * Builds one icon-ad cell: the constructor inflates R.layout.asta, hooks it to the given
 * IconLoader with its title turned off when the inflated root is an IconCell, and appends it to
 * the given layout.
 */
package jp.co.velsavex.Simple13;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

public class Asta {
	private IconLoader<Integer> mIconLoader;
	private Activity mActivity;
	private LinearLayout mLayout;

	public Asta(Activity act, LinearLayout layout, IconLoader<Integer> ico){
		mActivity = act;
		mLayout = layout;
		mIconLoader = ico;
		adInit();
	}

	private void adInit(){
		try {
            View AsObj = mActivity.getLayoutInflater().inflate(R.layout.asta , null);

    		if(AsObj instanceof IconCell){
    			IconCell iconCell = (IconCell)AsObj;
    			iconCell.addToIconLoader(mIconLoader);
    			iconCell.setShouldDrawTitle(false);
    		}
			mLayout.addView(AsObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
