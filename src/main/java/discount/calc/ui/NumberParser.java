package discount.calc.ui;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Number parser that uses the current locale.
 */
public class NumberParser {
    /**
     * The instance of this class
     */
    public static NumberParser instance;

    /**
     * This formatter is used to parse numbers
     */
    public final DecimalFormat format;

    /**
     * This formatter has no thousands grouping symbol
     */
    public final DecimalFormat plainFormat;

    /**
     * Cache the decimal separator symbol for the current locale
     */
    public final char decimalSeparator;

    /**
     * Format symbols of the current locale
     */
    public final DecimalFormatSymbols formatSymbols;

    /**
     * Constructor
     */
    public NumberParser() {
        // Both formats come from the default locale at construction time, so later locale changes
        // are not seen by this instance.
        format = (DecimalFormat) NumberFormat.getInstance();
        formatSymbols = format.getDecimalFormatSymbols();
        plainFormat = (DecimalFormat) NumberFormat.getInstance();
        decimalSeparator = formatSymbols.getDecimalSeparator();
        formatSymbols.getGroupingSeparator();
        plainFormat.setGroupingUsed(false);
    }

    /**
     * Gets the singleton instance of this class
     * @return The singleton instance of this class
     */
    public static NumberParser getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new NumberParser();
        }
        return instance;
    }

    /**
     * Tries to parse a string to a number according to the current locale
     * @param numberString The string to parse
     * @return The parsed number
     */
    public BigDecimal parse(String numberString) {
        // Cloning keeps setParseBigDecimal from changing the shared format.
        DecimalFormat df = (DecimalFormat) format.clone();
        df.setParseBigDecimal(true);
        BigDecimal result = null;
        try {
            // DecimalFormat parses the longest valid prefix, so "12abc" gives 12; only text with
            // no leading number falls to the zero branch.
            Number parseResult = df.parse(numberString);
            // The parsed decimal is kept exact, e.g. "0.1" as 0.1, not as the nearest double.
            result = new BigDecimal(parseResult.toString());
        } catch (NumberFormatException | ParseException e) {
            // Strings that cannot be parsed count as zero
            result = BigDecimal.ZERO;
        }
        return result;
    }
}
