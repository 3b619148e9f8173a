package discount.calc.ui.model;

/**
 * One entry of the in_house_ads JSON list: an app of the same maker, shown in the settings dialog.
 */
public class InHouseAd {
    /**
     * Only enabled entries are listed
     */
    public boolean enabled;

    /**
     * The name shown in the list
     */
    public String appName;

    /**
     * The package of the promoted app
     */
    public String packageName;
}
