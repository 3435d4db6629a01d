/*
 * Wraps a SpotsDialog so it can be driven from the BA runtime. One of the two Initialize methods
 * must run first: each builds the dialog from the caller's context and copies the text colour,
 * typeface, background colour and cancelable flag onto it. ShowDialog and DisMissDialog then
 * forward to that one instance. The theme ids are looked up by resource name when the class loads.
 */
package dmax.dialog;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

@BA.Author("Alex Sample")
@BA.ShortName("SpotsDialog")
@BA.Version(1.11F)
public class Spotsd {
	/**
	 * Resolved by name in the app's own package at class load; getIdentifier returns 0 when no
	 * style of that name exists.
	 */
	public static int Theme_Default =  BA.applicationContext.getResources().getIdentifier("SpotsDialogDefault", "style", BA.packageName);
    public static int Theme_Custom = BA.applicationContext.getResources().getIdentifier("Custom", "style", BA.packageName);
    private BA mBa;
    SpotsDialog spotsDialog;
    /**
     * Passes the message straight to the SpotsDialog constructor, unlike Initialize2.
     */
    public void Initialize1(BA ba, CharSequence message ,int SpotsDialog_mTextcolor,float SpotsDialog_mprogressSize ,Typeface mCustomTyeface,int theme,int SpotsDialog_mBackgroundColor, Boolean Cancelable){
        mBa = ba;           
		spotsDialog = new SpotsDialog(mBa.context,message);	
		spotsDialog.mCustomTyeface = mCustomTyeface;	
		spotsDialog.mTextcolor = SpotsDialog_mTextcolor;	
		spotsDialog.mprogressSize = theme; 
		spotsDialog.mTextSize = SpotsDialog_mprogressSize;
		spotsDialog.mCancelable = Cancelable;
		spotsDialog.mBackgroundColor = SpotsDialog_mBackgroundColor;
    }
	
    public void Initialize2(BA ba ,CharSequence message ,int mStringid , int SpotsDialog_mTextcolor,float SpotsDialog_mprogressSize , Typeface mCustomTyeface,int theme,int SpotsDialog_mBackgroundColor,Boolean Cancelable){
        mBa = ba;
            // Builds from the string resource id, then overwrites the message field with the given
            // message.
            spotsDialog = new SpotsDialog(mBa.context,mStringid); 
			spotsDialog.message = message;
			spotsDialog.mCustomTyeface = mCustomTyeface;
			spotsDialog.mTextcolor = SpotsDialog_mTextcolor;
			spotsDialog.mprogressSize = theme;
			spotsDialog.mTextSize = SpotsDialog_mprogressSize;
			spotsDialog.mCancelable = Cancelable;
			spotsDialog.mBackgroundColor = SpotsDialog_mBackgroundColor;
    }
	
   public void ShowDialog(){
	   
	   // Throws NullPointerException if neither Initialize method has run, because spotsDialog is
	   // still null.
	   spotsDialog.show();
   }
   public void DisMissDialog(){
	   spotsDialog.dismiss();
   }
}
