package calendar;

/**
 * A Persian (solar hijri) calendar date; NewsListAdapter fills it from a Gregorian date.
 */
public class PersianDate {
    /**
     * No checks: any ints can be stored.
     */
    public int year;
    public int month;
    public int day;
}
