package model;

/**
 * One internet pack of the catalog (products.internetPackage.&lt;operator&gt;.&lt;sim type&gt;.&lt;duration&gt;),
 * read by Gson under these field names. All values are text; price is in toman, 9% VAT included.
 * The volume and "other" texts are optional: a pack without them keeps "".
 */
public class NewInternetPack {
    public String packId;
    public String name;
    /**
     * Text, so it has to be parsed before any arithmetic or comparison.
     */
    public String price;
    public String ussdCode;
    public String duration;
    /**
     * An explicit JSON null still overwrites these defaults with null.
     */
    public String volumeUnit = "";
    public String dayVolume = "";
    public String dayUsageRange = "";
    public String nightVolume = "";
    public String nightUsageRange = "";
    public String totalVolume = "";
    public String other = "";
}
