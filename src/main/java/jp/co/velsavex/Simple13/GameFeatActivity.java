package jp.co.velsavex.Simple13;

/**
 * GameFeat link in the activity chain between VelsavexActivity and BannerAdActivity; no GameFeat
 * member is called, so it adds nothing.
 */
public class GameFeatActivity extends VelsavexActivity{
}
