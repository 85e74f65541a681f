/*
 * Maps the country code from Region to a currency symbol once, at class initialization, and serves
 * the cached result through INSTANCE.getSymbol.
 */
package com.task.money.constants;

import org.jetbrains.annotations.NotNull;

public final class CurrencySymbols {
    @NotNull
    public static final CurrencySymbols INSTANCE = new CurrencySymbols();
    @NotNull
    private static final String symbol;

    private CurrencySymbols() {
    }

    private final String computeSymbol() {
        String countryCode = Region.INSTANCE.getCountryCode();
        // Hash cases narrow the choice and equals confirms it; for example "my" gives "RM", while
        // an unlisted code such as "us" reaches the empty-string return.
        switch (countryCode.hashCode()) {
            case 3355:
                if (countryCode.equals("id")) {
                    return "Rp";
                }
                break;
            case 3365:
                if (countryCode.equals("in")) {
                    return "₹";
                }
                break;
            case 3500:
                if (countryCode.equals("my")) {
                    return "RM";
                }
                break;
            case 3576:
                if (countryCode.equals("ph")) {
                    return "₱";
                }
                break;
            case 3700:
                if (countryCode.equals("th")) {
                    return "฿";
                }
                break;
            case 3768:
                if (countryCode.equals("vn")) {
                    return "₫";
                }
                break;
            default:
                break;
        }

        return "";
    }

    @NotNull
    public final String getSymbol() {
        return symbol;
    }

    static {
        // INSTANCE is assigned earlier in textual order, so it is non-null here; moving this block
        // above that field would throw, and the symbol is not recomputed if the region changes
        // later.
        symbol = INSTANCE.computeSymbol();
    }
}
