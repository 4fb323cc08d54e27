/*
 * Immutable value pairing a month string with a year string, both rejected if null at
 * construction. Two instances are equal when both strings match, and hashCode combines them as
 * month hash times 31 plus year hash, which keeps it consistent with equals.
 */
package app.mpg;

import app.util.TextBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SplitDate {
    public final String month;
    public final String year;

    public SplitDate(String month, String year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        this.month = month;
        this.year = year;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SplitDate) {
                SplitDate splitDate = (SplitDate) obj;
                if (Intrinsics.areEqual(this.month, splitDate.month) && Intrinsics.areEqual(this.year, splitDate.year)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String month = this.month;
        int yearHash = 0;
        int hashCode = (month != null ? month.hashCode() : 0) * 31;
        String year = this.year;
        if (year != null) {
            yearHash = year.hashCode();
        }
        return hashCode + yearHash;
    }

    public String toString() {
        // The label printed is DateSplited, so month 04 and year 27 give DateSplited(month=04,
        // year=27).
        StringBuilder builder = TextBuilderUtil.newBuilder("DateSplited(month=");
        builder.append(this.month);
        builder.append(", year=");
        return TextBuilderUtil.appendAndBuild(builder, this.year, ")");
    }
}
