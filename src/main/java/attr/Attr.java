/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * instance state. Callers depend on the field names and receive the numbers. The fields are not
 * final, so they are not compile-time constants: each read fetches the current value at run time,
 * and an assignment anywhere in the process changes what every later reader sees. All 273 values
 * are distinct and rise strictly in declaration order, which is alphabetical by name.
 */
package attr;

/**
 * Declared abstract with no abstract methods and only the implicit constructor, so new Attr() does
 * not compile but a subclass can still be declared. Every member is static, so an instance would
 * carry no data anyway, and fields are read through the class name, as in Attr.title.
 */
public abstract class Attr {
  /**
   * The smallest value in the table. From here through actionProviderClass the values are
   * consecutive, 2130903042 up to 2130903075, so each of these 34 fields sits exactly one above
   * the one before it.
   */
  public static int actionBarDivider = 2130903042;
  
  public static int actionBarItemBackground = 2130903043;
  
  public static int actionBarPopupTheme = 2130903044;
  
  public static int actionBarSize = 2130903045;
  
  public static int actionBarSplitStyle = 2130903046;
  
  public static int actionBarStyle = 2130903047;
  
  public static int actionBarTabBarStyle = 2130903048;
  
  public static int actionBarTabStyle = 2130903049;
  
  public static int actionBarTabTextStyle = 2130903050;
  
  public static int actionBarTheme = 2130903051;
  
  public static int actionBarWidgetTheme = 2130903052;
  
  public static int actionButtonStyle = 2130903053;
  
  public static int actionDropDownStyle = 2130903054;
  
  public static int actionLayout = 2130903055;
  
  public static int actionMenuTextAppearance = 2130903056;
  
  public static int actionMenuTextColor = 2130903057;
  
  public static int actionModeBackground = 2130903058;
  
  public static int actionModeCloseButtonStyle = 2130903059;
  
  public static int actionModeCloseContentDescription = 2130903060;
  
  public static int actionModeCloseDrawable = 2130903061;
  
  public static int actionModeCopyDrawable = 2130903062;
  
  public static int actionModeCutDrawable = 2130903063;
  
  public static int actionModeFindDrawable = 2130903064;
  
  public static int actionModePasteDrawable = 2130903065;
  
  public static int actionModePopupWindowStyle = 2130903066;
  
  public static int actionModeSelectAllDrawable = 2130903067;
  
  public static int actionModeShareDrawable = 2130903068;
  
  public static int actionModeSplitBackground = 2130903069;
  
  public static int actionModeStyle = 2130903070;
  
  public static int actionModeTheme = 2130903071;
  
  public static int actionModeWebSearchDrawable = 2130903072;
  
  public static int actionOverflowButtonStyle = 2130903073;
  
  public static int actionOverflowMenuStyle = 2130903074;
  
  public static int actionProviderClass = 2130903075;
  
  /**
   * The consecutive run first breaks here: 2130903076 is skipped, and activityChooserViewStyle
   * below skips 2130903078. From this point neighbouring fields cannot be assumed to differ by
   * one, and stepping from one value to the next by adding 1 lands on numbers that have no field.
   */
  public static int actionViewClass = 2130903077;
  
  public static int activityChooserViewStyle = 2130903079;
  
  public static int alertDialogButtonGroupStyle = 2130903081;
  
  public static int alertDialogCenterButtons = 2130903082;
  
  public static int alertDialogStyle = 2130903083;
  
  public static int alertDialogTheme = 2130903084;
  
  public static int allowStacking = 2130903085;
  
  public static int alphabeticModifiers = 2130903087;
  
  /**
   * A jump of 10, from alphabeticModifiers at 2130903087 to 2130903097. A new field placed
   * alphabetically between them needs a value inside that gap to keep the table ascending. It must
   * not reuse an existing value, or two names would compare equal.
   */
  public static int arrowHeadLength = 2130903097;
  
  public static int arrowShaftLength = 2130903098;
  
  public static int autoCompleteTextViewStyle = 2130903102;
  
  public static int autoSizeMaxTextSize = 2130903104;
  
  public static int autoSizeMinTextSize = 2130903105;
  
  public static int autoSizePresetSizes = 2130903106;
  
  public static int autoSizeStepGranularity = 2130903107;
  
  public static int autoSizeTextType = 2130903108;
  
  /**
   * The name background also appears as R.color.background and R.drawable.background, with the
   * different values 2131034142 and 2131165309. A reference that resolves to the wrong class
   * compiles and yields a different number.
   */
  public static int background = 2130903111;
  
  public static int backgroundSplit = 2130903118;
  
  public static int backgroundStacked = 2130903119;
  
  public static int backgroundTint = 2130903120;
  
  public static int backgroundTintMode = 2130903121;
  
  /**
   * barLength jumps 18 past backgroundTintMode, from 2130903121 to 2130903139, so gap sizes vary.
   * The only reliable way to get a value is through its own field, never by offset from another
   * field.
   */
  public static int barLength = 2130903139;
  
  public static int borderlessButtonStyle = 2130903159;
  
  public static int buttonBarButtonStyle = 2130903178;
  
  public static int buttonBarNegativeButtonStyle = 2130903179;
  
  public static int buttonBarNeutralButtonStyle = 2130903180;
  
  public static int buttonBarPositiveButtonStyle = 2130903181;
  
  public static int buttonBarStyle = 2130903182;
  
  public static int buttonCompat = 2130903183;
  
  public static int buttonGravity = 2130903184;
  
  public static int buttonIconDimen = 2130903186;
  
  public static int buttonPanelSideLayout = 2130903189;
  
  public static int buttonStyle = 2130903191;
  
  public static int buttonStyleSmall = 2130903192;
  
  public static int buttonTint = 2130903193;
  
  public static int buttonTintMode = 2130903194;
  
  public static int checkMarkCompat = 2130903216;
  
  public static int checkMarkTint = 2130903217;
  
  public static int checkMarkTintMode = 2130903218;
  
  public static int checkboxStyle = 2130903219;
  
  public static int checkedTextViewStyle = 2130903230;
  
  public static int closeIcon = 2130903265;
  
  public static int closeItemLayout = 2130903272;
  
  public static int collapseContentDescription = 2130903273;
  
  public static int collapseIcon = 2130903274;
  
  /**
   * The color-prefixed run starts here. colorButtonNormal at 2130903287 is followed by
   * colorControlActivated at 2130903289, so 2130903288 has no field even inside a run of similar
   * names.
   */
  public static int color = 2130903284;
  
  public static int colorAccent = 2130903285;
  
  public static int colorBackgroundFloating = 2130903286;
  
  public static int colorButtonNormal = 2130903287;
  
  public static int colorControlActivated = 2130903289;
  
  public static int colorControlHighlight = 2130903290;
  
  public static int colorControlNormal = 2130903291;
  
  public static int colorError = 2130903292;
  
  /**
   * colorPrimary and colorPrimaryDark are two apart, at 2130903317 and 2130903319. Names that
   * share a prefix are not guaranteed adjacent values.
   */
  public static int colorPrimary = 2130903317;
  
  public static int colorPrimaryDark = 2130903319;
  
  public static int colorSwitchThumbNormal = 2130903341;
  
  public static int commitIcon = 2130903346;
  
  public static int contentDescription = 2130903356;
  
  public static int contentInsetEnd = 2130903357;
  
  public static int contentInsetEndWithActions = 2130903358;
  
  public static int contentInsetLeft = 2130903359;
  
  public static int contentInsetRight = 2130903360;
  
  public static int contentInsetStart = 2130903361;
  
  public static int contentInsetStartWithNavigation = 2130903362;
  
  public static int controlBackground = 2130903372;
  
  /**
   * A gap of 71, from 2130903372 to 2130903443, after controlBackground. With values this sparse,
   * the span from the first field to the last covers 1333 integers for only 273 fields.
   */
  public static int customNavigationLayout = 2130903443;
  
  public static int defaultQueryHint = 2130903453;
  
  public static int dialogCornerRadius = 2130903459;
  
  public static int dialogPreferredPadding = 2130903460;
  
  public static int dialogTheme = 2130903461;
  
  public static int displayOptions = 2130903462;
  
  public static int divider = 2130903463;
  
  public static int dividerHorizontal = 2130903465;
  
  public static int dividerPadding = 2130903468;
  
  public static int dividerVertical = 2130903470;
  
  public static int drawableBottomCompat = 2130903475;
  
  public static int drawableEndCompat = 2130903476;
  
  public static int drawableLeftCompat = 2130903477;
  
  public static int drawableRightCompat = 2130903478;
  
  public static int drawableSize = 2130903479;
  
  public static int drawableStartCompat = 2130903480;
  
  public static int drawableTint = 2130903481;
  
  public static int drawableTintMode = 2130903482;
  
  public static int drawableTopCompat = 2130903483;
  
  public static int drawerArrowStyle = 2130903484;
  
  /**
   * dropDownListViewStyle and the next field differ only in the case of one letter. Java names are
   * case-sensitive, so they are separate fields, and uppercase sorts first, matching their order
   * at 2130903488 then 2130903489.
   */
  public static int dropDownListViewStyle = 2130903488;
  
  public static int dropdownListPreferredItemHeight = 2130903489;
  
  public static int editTextBackground = 2130903492;
  
  public static int editTextColor = 2130903493;
  
  public static int editTextStyle = 2130903494;
  
  public static int elevation = 2130903495;
  
  public static int emojiCompatEnabled = 2130903499;
  
  public static int expandActivityOverflowButtonDrawable = 2130903522;
  
  public static int firstBaselineToTopHeight = 2130903557;
  
  public static int fontFamily = 2130903593;
  
  public static int fontVariationSettings = 2130903602;
  
  public static int gapBetweenBars = 2130903609;
  
  public static int goIcon = 2130903612;
  
  public static int height = 2130903617;
  
  public static int hideOnContentScroll = 2130903625;
  
  public static int homeAsUpIndicator = 2130903631;
  
  public static int homeLayout = 2130903632;
  
  public static int icon = 2130903636;
  
  public static int iconTint = 2130903642;
  
  public static int iconTintMode = 2130903643;
  
  public static int iconifiedByDefault = 2130903644;
  
  public static int imageButtonStyle = 2130903649;
  
  public static int indeterminateProgressStyle = 2130903656;
  
  public static int initialActivityCount = 2130903663;
  
  public static int isLightTheme = 2130903665;
  
  public static int itemPadding = 2130903680;
  
  public static int lastBaselineToBottomHeight = 2130903708;
  
  public static int layout = 2130903710;
  
  /**
   * lineHeight follows layout after a gap of 77, from 2130903710 to 2130903787, one of the wider
   * breaks in the table.
   */
  public static int lineHeight = 2130903787;
  
  public static int listChoiceBackgroundIndicator = 2130903790;
  
  public static int listChoiceIndicatorMultipleAnimated = 2130903791;
  
  public static int listChoiceIndicatorSingleAnimated = 2130903792;
  
  public static int listDividerAlertDialog = 2130903793;
  
  public static int listItemLayout = 2130903794;
  
  public static int listLayout = 2130903795;
  
  public static int listMenuViewStyle = 2130903796;
  
  public static int listPopupWindowStyle = 2130903797;
  
  public static int listPreferredItemHeight = 2130903798;
  
  public static int listPreferredItemHeightLarge = 2130903799;
  
  public static int listPreferredItemHeightSmall = 2130903800;
  
  public static int listPreferredItemPaddingEnd = 2130903801;
  
  public static int listPreferredItemPaddingLeft = 2130903802;
  
  public static int listPreferredItemPaddingRight = 2130903803;
  
  public static int listPreferredItemPaddingStart = 2130903804;
  
  public static int logo = 2130903805;
  
  public static int logoDescription = 2130903807;
  
  /**
   * logo and logoDescription skip 2130903806, and maxButtonHeight then jumps 75 to 2130903882.
   */
  public static int maxButtonHeight = 2130903882;
  
  public static int measureWithLargestChild = 2130903890;
  
  public static int menu = 2130903908;
  
  public static int multiChoiceItemLayout = 2130903969;
  
  public static int navigationContentDescription = 2130903970;
  
  public static int navigationIcon = 2130903971;
  
  public static int navigationMode = 2130903973;
  
  public static int numericModifiers = 2130903980;
  
  public static int overlapAnchor = 2130903989;
  
  public static int paddingBottomNoButtons = 2130903991;
  
  public static int paddingEnd = 2130903993;
  
  public static int paddingStart = 2130903996;
  
  public static int paddingTopNoTitle = 2130903998;
  
  /**
   * Values cross here from 2130903998 (paddingTopNoTitle) to 2130904000, skipping 2130903999. The
   * largest value, 2130904374, stays below Integer.MAX_VALUE (2147483647), so every value fits in
   * an int without overflow.
   */
  public static int panelBackground = 2130904000;
  
  public static int panelMenuListTheme = 2130904001;
  
  public static int panelMenuListWidth = 2130904002;
  
  public static int popupMenuStyle = 2130904022;
  
  public static int popupTheme = 2130904023;
  
  public static int popupWindowStyle = 2130904024;
  
  public static int preserveIconSpacing = 2130904028;
  
  public static int progressBarPadding = 2130904030;
  
  public static int progressBarStyle = 2130904031;
  
  public static int queryBackground = 2130904035;
  
  public static int queryHint = 2130904036;
  
  public static int radioButtonStyle = 2130904038;
  
  public static int ratingBarStyle = 2130904040;
  
  public static int ratingBarStyleIndicator = 2130904041;
  
  public static int ratingBarStyleSmall = 2130904042;
  
  public static int searchHintIcon = 2130904065;
  
  public static int searchIcon = 2130904066;
  
  public static int searchViewStyle = 2130904068;
  
  public static int seekBarStyle = 2130904069;
  
  public static int selectableItemBackground = 2130904070;
  
  public static int selectableItemBackgroundBorderless = 2130904071;
  
  public static int showAsAction = 2130904089;
  
  public static int showDividers = 2130904091;
  
  public static int showText = 2130904095;
  
  public static int showTitle = 2130904096;
  
  public static int singleChoiceItemLayout = 2130904104;
  
  public static int spinBars = 2130904113;
  
  public static int spinnerDropDownItemStyle = 2130904114;
  
  public static int spinnerStyle = 2130904115;
  
  public static int splitTrack = 2130904116;
  
  public static int srcCompat = 2130904122;
  
  public static int state_above_anchor = 2130904132;
  
  public static int subMenuArrow = 2130904146;
  
  public static int submitBackground = 2130904151;
  
  public static int subtitle = 2130904152;
  
  public static int subtitleTextAppearance = 2130904154;
  
  public static int subtitleTextColor = 2130904155;
  
  public static int subtitleTextStyle = 2130904156;
  
  public static int suggestionRowLayout = 2130904160;
  
  public static int switchMinWidth = 2130904161;
  
  public static int switchPadding = 2130904162;
  
  public static int switchStyle = 2130904163;
  
  public static int switchTextAppearance = 2130904164;
  
  public static int textAllCaps = 2130904198;
  
  public static int textAppearanceLargePopupMenu = 2130904221;
  
  public static int textAppearanceListItem = 2130904223;
  
  public static int textAppearanceListItemSecondary = 2130904224;
  
  public static int textAppearanceListItemSmall = 2130904225;
  
  public static int textAppearancePopupMenuHeader = 2130904227;
  
  public static int textAppearanceSearchResultSubtitle = 2130904228;
  
  public static int textAppearanceSearchResultTitle = 2130904229;
  
  public static int textAppearanceSmallPopupMenu = 2130904230;
  
  public static int textColorAlertDialogListItem = 2130904241;
  
  public static int textColorSearchUrl = 2130904242;
  
  public static int textLocale = 2130904253;
  
  public static int theme = 2130904263;
  
  public static int thickness = 2130904264;
  
  public static int thumbTextPadding = 2130904275;
  
  public static int thumbTint = 2130904276;
  
  public static int thumbTintMode = 2130904277;
  
  public static int tickMark = 2130904283;
  
  public static int tickMarkTint = 2130904284;
  
  public static int tickMarkTintMode = 2130904285;
  
  public static int tint = 2130904289;
  
  public static int tintMode = 2130904290;
  
  public static int title = 2130904292;
  
  public static int titleMargin = 2130904296;
  
  public static int titleMarginBottom = 2130904297;
  
  public static int titleMarginEnd = 2130904298;
  
  public static int titleMarginStart = 2130904299;
  
  public static int titleMarginTop = 2130904300;
  
  /**
   * titleMargin and titleMargins are distinct fields, at 2130904296 and 2130904301, whose names
   * differ by one letter. Using the wrong one compiles and silently passes the other number.
   */
  public static int titleMargins = 2130904301;
  
  public static int titleTextAppearance = 2130904303;
  
  public static int titleTextColor = 2130904304;
  
  public static int titleTextStyle = 2130904306;
  
  public static int toolbarNavigationButtonStyle = 2130904309;
  
  public static int toolbarStyle = 2130904310;
  
  public static int tooltipForegroundColor = 2130904312;
  
  public static int tooltipFrameBackground = 2130904313;
  
  public static int tooltipText = 2130904315;
  
  public static int track = 2130904320;
  
  public static int trackTint = 2130904332;
  
  public static int trackTintMode = 2130904333;
  
  /**
   * viewInflaterClass jumps 18 past trackTintMode, from 2130904333 to 2130904351.
   */
  public static int viewInflaterClass = 2130904351;
  
  public static int voiceIcon = 2130904357;
  
  public static int windowActionBar = 2130904365;
  
  public static int windowActionBarOverlay = 2130904366;
  
  public static int windowActionModeOverlay = 2130904367;
  
  public static int windowFixedHeightMajor = 2130904368;
  
  public static int windowFixedHeightMinor = 2130904369;
  
  public static int windowFixedWidthMajor = 2130904370;
  
  public static int windowFixedWidthMinor = 2130904371;
  
  public static int windowMinWidthMajor = 2130904372;
  
  public static int windowMinWidthMinor = 2130904373;
  
  /**
   * The largest value, 2130904374. windowActionBar through windowNoTitle take the consecutive
   * values 2130904365 to 2130904374, so a field sorted after windowNoTitle would need a number
   * above this one to keep the table ascending.
   */
  public static int windowNoTitle = 2130904374;
}
