/*
 * A bottom sheet with two scrolling pickers, one of month numbers and one of Solar Hijri years,
 * that reports each pick. onViewCreated fills each RecyclerView with a DateAdapter built from a
 * list, a snap helper, the stored selection and a listener. The stored month and year selections
 * are static, so they outlive the sheet and seed the next one, while the chosen names live on the
 * instance. Each listener passes the new value, with the other picker's current name, to
 * onDateChangedListener before saving its own choice.
 */
package app.payment.cardissuer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.mpg.AppLayouts;
import app.mpg.ViewIds;

public final class DateSelectorSheet extends BottomSheetDialogFragment {

    /**
     * Static, so every instance shares one stored selection and it survives the sheet. The
     * listeners overwrite it on each pick.
     */
    public static int selectedYear = 0;
    public static int selectedMonth = 0;
    @Deprecated
    public static final Companion Companion = new Companion(null);

    /**
     * Called with (year name, month name) on each pick. If it is null, picks are only stored.
     */
    public Function2<? super String, ? super String, Unit> onDateChangedListener;
    /**
     * The names start empty, so the first pick reports an empty name for whichever picker has not
     * been touched yet.
     */
    public String selectedYearName = "";
    public String selectedMonthName = "";

    /**
     * One listener instance is shared by both recyclers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener = NoInterceptTouchListener.instance;

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final int sheet = AppLayouts.bottom_sheet_date_selector;
        return inflater.inflate(sheet, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Fragment sets getView() before onViewCreated runs, so these cached lookups find the
        // views.
        RecyclerView monthRecycler = (RecyclerView) findCachedView(ViewIds.recycler_month);
        monthRecycler.setOnTouchListener(touchListener);
        DateFormatSymbols instance = DateFormatSymbols.getInstance();
        // getMonths() ends with an empty 13th name for lunar calendars; a year has 12 months.
        String[] months = Arrays.copyOf(instance.getMonths(), 12);
        int length = months.length;
        ArrayList monthNumbers = new ArrayList(length);
        int number = 0;
        // Only the number of names matters here. Each month becomes its two-digit number, "01"
        // through "12".
        for (String month : months) {
            number++;
            monthNumbers.add(number <= 9 ? "0" + number : String.valueOf(number));
        }
        List monthsList = new ArrayList(monthNumbers);
        // An empty entry goes in at index 0, ahead of "01", so the adapter gets 13 items.
        monthsList.add(0, "");
        LinearSnapHelper monthSnapHelper = new LinearSnapHelper();
        // The static value is copied here, before any listener can overwrite it.
        int selectedMonth = DateSelectorSheet.selectedMonth;

        final class MonthSelectionListener extends Lambda<Unit> implements Function2<Integer, String, Unit> {

            @Override
            public Unit invoke(final Integer month, final String monthName) {
                DateSelectorSheet dateSelectorSheet = DateSelectorSheet.this;

                Function2<? super String, ? super String, Unit> listener = dateSelectorSheet.onDateChangedListener;
                // The callback fires before the save, so it sees the new month with the year name
                // stored so far.
                if (listener != null) {
                    listener.invoke(dateSelectorSheet.selectedYearName, monthName);
                }
                dateSelectorSheet.selectedMonthName = monthName;
                DateSelectorSheet.selectedMonth = month;
                return Unit.INSTANCE;

            }

            public MonthSelectionListener() {
                super(2);
            }
        }

        monthRecycler.setAdapter(new DateAdapter(monthsList, monthSnapHelper, selectedMonth,  new MonthSelectionListener()));
        RecyclerView yearRecycler = (RecyclerView) findCachedView(ViewIds.recycler_year);
        yearRecycler.setOnTouchListener(touchListener);
        ArrayList<String> years = new ArrayList<>();
        // The years run from one before the current Persian year to seven after it. With 1404 that
        // gives 1403 through 1411, nine entries.
        int currentYear = (getPersianYear() - 1);
        int lastYear = (getPersianYear() + 7);
        // The bounds are eight apart, so the loop body runs nine times.
        if (currentYear <= lastYear) {
            do {
                int next = currentYear + 1;
                years.add(String.valueOf(currentYear));
                currentYear = next;
            } while (currentYear <= lastYear);
        }

        // As with months, an empty entry is placed at index 0.
        years.add(0, "");
        LinearSnapHelper yearSnapHelper = new LinearSnapHelper();
        int selectedYear = DateSelectorSheet.selectedYear;

        final class YearSelectionListener extends Lambda<Unit> implements Function2<Integer, String, Unit> {

            @Override
            public Unit invoke(final Integer year, final String yearName) {
                DateSelectorSheet dateSelectorSheet = DateSelectorSheet.this;

                Function2<? super String, ? super String, Unit> listener = dateSelectorSheet.onDateChangedListener;
                if (listener != null) {
                    // The callback receives the new year with the month name saved so far, and the
                    // year is stored only after it.
                    listener.invoke(yearName, dateSelectorSheet.selectedMonthName);
                }
                dateSelectorSheet.selectedYearName = yearName;
                DateSelectorSheet.selectedYear = year;
                return Unit.INSTANCE;
            }

            public YearSelectionListener() {
                super(2);
            }
        }

        yearRecycler.setAdapter(new DateAdapter(years, yearSnapHelper, selectedYear, new YearSelectionListener()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views that belong to the destroyed root, so the next view's lookups start
        // fresh.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Views keyed by resource id. It stays null until the first lookup and is emptied, not
     * discarded, in onDestroyView.
     */
    public HashMap viewCache;

    // Looks up a view in the root view and caches it by id.
    public View findCachedView(final int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup result is stored, but it reads back as a miss, so the lookup repeats.
        // Nothing is found while the view is null.
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    // Derives the Solar Hijri year from the current Gregorian year.
    public final int getPersianYear() {
        int gregorianYear = Calendar.getInstance().get(Calendar.YEAR);
        // A calendar set to the current year keeps today's day of year, which the final line
        // reads.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, gregorianYear);
        Date time = calendar.getTime();
        // Date.getYear() counts from 1900, so adding 1900 gives back the Gregorian year; for
        // example, 125 becomes 2025.
        int persianYear = time.getYear() + 1900;
        // Every path ends at the Gregorian year minus 622, plus one from the new year (day 80, late
        // March) on. For example, 2025 gives 1403 in January and 1404 from late March.
        int yearMod = persianYear % 4;
        if (yearMod != 0) {
            int offset = persianYear > 1996 && yearMod == 1 ? 11 : 10;
            int dayCount = 0 + offset;
            int dayOfMonth = dayCount % 30;
            int monthIndex = dayCount / 30;
            persianYear -= 622;
        } else {
            int count = persianYear >= 1996 ? 79 : 80;
            if (count < 0) {
                int dayCount = 0 - count;
                if (dayCount <= 186) {
                    int dayOfMonth = dayCount % 31;
                    int monthIndex = dayCount / 31;
                } else {
                    int remainingDays = dayCount - 186;
                    int dayOfMonth = remainingDays % 30;
                    int monthIndex = remainingDays / 30;
                }
                persianYear -= 621;
            } else {
                persianYear -= 622;
            }
        }
        // Day 80 and later adds one. In a leap year such as 2024, day 80 falls on 20 March.
        return persianYear + (calendar.get(Calendar.DAY_OF_YEAR) > 79 ? 1 : 0);
    }

    /**
     * Keeps a drag inside the touched view: it stops the parent intercepting, lets the view handle
     * the event itself, and consumes it.
     */
    public static final class NoInterceptTouchListener implements View.OnTouchListener {

        public final static NoInterceptTouchListener instance = new NoInterceptTouchListener();

        @Override
        public final boolean onTouch(final View v, final MotionEvent event) {
            // The request goes to the direct parent on every event, and ViewGroup passes it on up
            // its own chain.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(event);
            // Returning true marks the event as consumed, whatever onTouchEvent returned.
            return true;
        }
    }

    /**
     * Has no members. The static field builds it with a null marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
