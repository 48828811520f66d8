/*
 * Declares a fixed set of constants with no fields or methods: sixteen Fragment_ values, then six
 * GAMEFRAGMENT_ values running from intro through four displays to final.
 */
package com.seldator.lovequestionlifeanswer.fragment;

public enum TypeofFragment {
	
	Fragment_Drawer,
	Fragment_Home,
	Fragment_list1,
	Fragment_list2,
	Fragment_list3,
	Fragment_list4,
	Fragment_Detail,
	Fragment_SearchList,
	Fragment_Hotline,
	Fragment_Chat,
	Fragment_Quiz,
	Fragment_Quiz2,
	Fragment_Result,
	Fragment_Result2,
	Fragment_CheckAnswer,
	Fragment_SearchListFromMenuAdapter,
	
	GAMEFRAGMENT_INTRO,
	GAMEFRAGMENT_DISPLAY1,
	GAMEFRAGMENT_DISPLAY2,
	GAMEFRAGMENT_DISPLAY3,
	GAMEFRAGMENT_DISPLAY4,
	GAMEFRAGMENT_FINAL;
}
