/*
 * Wraps a file picker activity as a B4A library object that reports the user's picks back as an
 * event. Initialize must come first: it builds the one Intent that every setter writes extras
 * into, and those extras stay on it across later Show calls. Show sets the view type, launches the
 * picker, and registers a callback. The callback joins the picked names and raises
 * "<eventname>_result" with the count, path and name list.
 */
package bradabex.material.FilePicker;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import org.branelio.filepicker.FilePickerActivity;
import org.branelio.filepicker.FilePickerParcelObject;

@BA.Version(1.5f)
@BA.ShortName("Hitex_Material_FilePicker")
@BA.Author("Example_Author")

public class Hitex_Material_FilePicker implements BA.CheckForReinitialize {

	public BA ba;
	private String EventName;
	private IOnActivityResult ion;
	private Intent intent;
	/**
	 * Show expects these values, though as instance fields they are not compile-time constants.
	 */
	public int CHOICE_TYPE_FILES = 0, CHOICE_TYPE_DIRECTORIES = 1, CHOICE_TYPE_ALL = 2;
	private static final int EX_FILE_PICKER_RESULT = 0;

	public void Initialize(BA mBA, String eventName) {
		this.ba = mBA;
		// The name is lowercased so the raised event is lowercase, e.g. "Picker" gives
		// "picker_result".
		EventName = eventName.toLowerCase(BA.cul);
		intent = new Intent(BA.applicationContext, FilePickerActivity.class);
		
	}

	@Override
	public boolean IsInitialized() {
		// Only Initialize sets EventName, so this reports whether Initialize has run.
		return EventName != null;
	}

	public void setOnlyOneItem(boolean OnlySelectOneItem_) {
		intent.putExtra("OnlyOneItem", OnlySelectOneItem_);
	}
	
	public void FilterInclude(String[] Items) {
		intent.putExtra("FilterListed", Items);
	}
	
	public void FilterExclude(String[] Items) {
		intent.putExtra("FilterExclude", Items);
	}
	
	public void setDisableNewFolderButton(boolean DisableNewFolderButton_) {
		intent.putExtra("DisableNewFolderButton", DisableNewFolderButton_);
	}
	
	public void setDisableSortButton(boolean DisableSortButton_) {
		intent.putExtra("DisableSortButton", DisableSortButton_);
	}
	
	public void setEnableQuitButton(boolean EnableQuitButton_) {
		intent.putExtra("EnableCancelButton", EnableQuitButton_);
	}
	
	public void Show(int ChoiceType) {
		if (!IsInitialized()) {throw new RuntimeException("Hitex_Material_FilePicker not initialized."); }
		
		// Value 2 clears ViewType so the picker default applies; values other than 0, 1 and 2 add
		// no ViewType, so the picker default or a value left by an earlier Show applies.
		switch(ChoiceType){
			// A choice of 0 maps to picker ViewType 1, and a choice of 1 maps to ViewType 2.
			case 0:{
				intent.putExtra("ViewType", 1);
				break;
			}
			case 1:{
				intent.putExtra("ViewType", 2);
				break;
			}
			case 2:{
				intent.removeExtra("ViewType");
				break;
			}
		}

		ion = new IOnActivityResult() {

			@Override
			public void ResultArrived(int result, Intent data) {
				
				// A result with no data raises no event, and neither does a result with a count of
				// zero.
				if (data != null) {
					FilePickerParcelObject object = (FilePickerParcelObject) data.getParcelableExtra(FilePickerParcelObject.class.getCanonicalName());
	                	
	                	if (object.count > 0) {
		                	StringBuilder dirOut = new StringBuilder();
		                	
		                	// Names are joined with a comma and space, e.g. count 2 with "a" and
		                	// "b" gives "a, b".
		                	for (int i = 0; i < object.count; i++) {
								dirOut.append(object.names.get(i));
								if (i < object.count - 1) {
									dirOut.append(", ");
								}
							}
				            
				            ba.raiseEvent2(this, true, EventName + "_result", false, object.count, object.path, dirOut.toString());
	                	}
				}
			}
		};
		
		// BA routes the activity result back to the ResultArrived callback above.
		ba.startActivityForResult(ion, intent);
		
	}

}
