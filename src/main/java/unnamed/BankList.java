/*
 * Defines one static, ordered list of IssuerBank entries: 29 of them, each built from a Persian
 * display name, a drawable resource and an integer running from 1 to 29. Nothing here sorts or
 * filters the list, so its order is the order any caller iterates it in.
 */
package unnamed;

import java.util.List;

import net.galrevo.booking.R;

/**
 * Declared abstract so it can't be instantiated directly; it only holds the static list, which is
 * created once when the class is initialized.
 */
public abstract class BankList {
    /**
     * The integer in each entry equals its list index plus one, e.g. index 0 carries 1 and index
     * 28 carries 29, so any lookup by index n - 1 relies on this order staying intact. The last
     * entry pairs its name with the generic ic_bank drawable rather than a per-bank icon.
     */
    public static final List<IssuerBank> banks = kotlin.collections.CollectionsKt.listOf(
            new IssuerBank("بانک ملّي ايران", R.drawable.ic_melli_bank_big, 1),
            new IssuerBank("بانک سپه", R.drawable.ic_sepah_bank_big, 2),
            new IssuerBank("بانک توسعه صادرات ايران", R.drawable.ic_toseesaderat_bank_big, 3),
            new IssuerBank("بانک صنعت و معدن", R.drawable.ic_sanatvamadan_bank_big, 4),
            new IssuerBank("بانک کشاورزي", R.drawable.ic_keshavarzi_bank_big, 5),
            new IssuerBank("بانک مسکن", R.drawable.ic_maskan_bank_big, 6),
            new IssuerBank("پست بانک ايران", R.drawable.ic_postbank_bank_big, 7),
            new IssuerBank("بانک توسعه تعاون", R.drawable.ic_tosetavon_bank_big, 8),
            new IssuerBank("بانک اقتصاد نوين", R.drawable.ic_enbank_bank_big, 9),
            new IssuerBank("بانک پارسيان", R.drawable.ic_parsian_bank_big, 10),
            new IssuerBank("بانک پاسارگاد", R.drawable.ic_pasargad_bank_big, 11),
            new IssuerBank("بانک کارآفرين", R.drawable.ic_karafarin_bank_big, 12),
            new IssuerBank("بانک سامان", R.drawable.ic_saman_bank_big, 13),
            new IssuerBank("\u0628\u0627\u0646\u06a9 \u0633\u064a\u0646\u0627", R.drawable.ic_sina_bank_big, 14),
            new IssuerBank("بانک سرمايه", R.drawable.ic_sarmayeh_bank_big, 15),
            new IssuerBank("بانک شهر", R.drawable.ic_shahr_bank_big, 16),
            new IssuerBank("بانک دي", R.drawable.ic_day_bank_big, 17),
            new IssuerBank("بانک صادرات", R.drawable.ic_saderat_bank_big, 18),
            new IssuerBank("بانک ملت", R.drawable.ic_mellat_bank_big, 19),
            new IssuerBank("بانک تجارت", R.drawable.ic_tejarat_bank_big, 20),
            new IssuerBank("بانک رفاه", R.drawable.ic_refah_bank_big, 21),
            new IssuerBank("بانک گردشگري", R.drawable.ic_gardeshgari_bank_big, 22),
            new IssuerBank("بانک ايران زمين", R.drawable.ic_iranzamin_bank_big, 23),
            new IssuerBank("بانک خاور ميانه", R.drawable.ic_khavarmiane_bank_big, 24),
            new IssuerBank("بانک مشترک ايران-ونزوئلا", R.drawable.ic_iran_venezuela_bank_big, 25),
            new IssuerBank("موسسه اعتباري ملل", R.drawable.ic_melal_bank_big, 26),
            new IssuerBank("\u0628\u0627\u0646\u06a9 \u0642\u0631\u0636\u200c\u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631 \u0627\u064a\u0631\u0627\u0646", R.drawable.ic_mehriranian_bank_big, 27),
            new IssuerBank("\u0628\u0627\u0646\u06a9 \u0642\u0631\u0636\u200c\u0627\u0644\u062d\u0633\u0646\u0647 \u0631\u0633\u0627\u0644\u062a", R.drawable.ic_resalat_bank_big, 28),
            new IssuerBank("متفرقه", R.drawable.ic_bank, 29)
    );
}
