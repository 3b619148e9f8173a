package discount.calc.ui;

/**
 * Formats and parses numbers with the current locale, through NumberParser.
 */
public final class NumberUtils {
    /**
     * Formats a number with the locale's grouping, e.g. 1200 as "1,200" in English.
     * @param number The number to format
     * @return The formatted text
     */
    public static String format(double number) {
        return NumberParser.getInstance().format.format(number);
    }

    /**
     * Parses a number written in the current locale; text without a leading number counts as 0.
     * @param numberString The text to parse
     * @return The parsed number
     */
    public static double parse(String numberString) {
        return NumberParser.getInstance().parse(numberString).doubleValue();
    }
}
