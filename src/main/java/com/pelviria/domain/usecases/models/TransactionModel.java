/*
 * Turns a loyalty Transaction into display strings and sorts them newest first. While building,
 * the date is shortened to day and month when it falls in the current year and gets a four-digit
 * year otherwise. compareTo adds the current year back to short dates before parsing.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TransactionModel implements Comparable<TransactionModel> {

    /**
     * Formatted text such as "dd/MMM" or "dd/MMM/yyyy", not a raw date; compareTo relies on the
     * short form being at most six characters.
     */
    private String date;

    private String points;

    private String description;

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {

        private TransactionModel transactionModel;

        public Builder() {
            transactionModel = new TransactionModel();
        }

        public Builder buildWithTransaction(Transaction transaction) {
            return this.buildWithDate(transaction.getDate()).buildWithPoints(transaction.getPoints()).buildWithDescription(transaction.getDescription());
        }

        private Builder buildWithDate(String date) {
            Date created = DateUtil.parseStringAsDate(date);
            // Both calendars use the default time zone, and today is read from the clock at build
            // time.
            Calendar today = Calendar.getInstance();
            Calendar transactionDate = Calendar.getInstance();

            today.setTime(new Date());
            transactionDate.setTime(created);

            SimpleDateFormat format;
            // A date in the current year loses its year; any other year keeps it; month
            // abbreviations follow the default locale of SimpleDateFormat.
            if(today.get(Calendar.YEAR) == transactionDate.get(Calendar.YEAR)){
                format = new SimpleDateFormat("dd/MMM");
            } else {
                format = new SimpleDateFormat("dd/MMM/yyyy");
            }
            transactionModel.date = format.format(created);
            return this;
        }

        private Builder buildWithPoints(long points) {
            // Stored as decimal text, so 150 becomes "150"; no sign or grouping is added.
            transactionModel.points = String.valueOf(points);
            return this;
        }

        private Builder buildWithDescription(String description) {
            transactionModel.description = description;
            return this;
        }

        public TransactionModel build() {
            return transactionModel;
        }

    }

    /**
     * Newest first: returns -1 when this date is later, 0 when the dates are equal and 1 when
     * it is earlier. Text that cannot be parsed sorts after all parseable dates.
     */
    @Override
    public int compareTo(TransactionModel transaction) {
        // The year is read again at compare time, so a short date is always treated as falling in
        // the year in which the comparison runs.
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);

        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy");
        String formattedDate = this.getDate();
        String transformedDate = transaction.getDate();

        // Length six or less is taken as the short "dd/MMM" form, for example two digits, a slash
        // and a three-letter month.
        if(this.getDate().length() <= 6) {
            formattedDate = formattedDate + "/" + currentYear;
        }

        if(transaction.getDate().length() <= 6) {
            transformedDate = transformedDate + "/" + currentYear;
        }

        try
        {
            // The argument's date is compared against this one's, so the order is reversed and
            // later dates sort first.
            return format.parse(transformedDate).compareTo(format.parse(formattedDate));
        }
        catch(ParseException e) {

        }

        // For example, if this date parses and the other does not, compare(false, true) gives -1
        // and this one comes first; if neither parses, the result is 0.
        return Boolean.compare(canParse(format, transformedDate), canParse(format, formattedDate));
    }

    /**
     * Parses the text only to learn whether it succeeds and throws the result away.
     */
    private static boolean canParse(SimpleDateFormat format, String text) {
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
