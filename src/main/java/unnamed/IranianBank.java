/*
 * Fixed list of banks and credit institutions. Each constant carries a six-digit code string, an
 * English slug, a Persian display name and a drawable icon id, all read through getters.
 * getEntries exposes the constants as a Kotlin EnumEntries list in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import net.galrevo.booking.R;


public enum IranianBank {
    MELLI("603799", "melli", "بانک ملی ایران", R.drawable.ic_melli_bank_big),
    SEPAH("589210", "sepah", "بانک سپه", R.drawable.ic_sepah_bank_big),
    TOSEE_SADERAT("627648", "t-saderat", "بانک توسعه صادرات", R.drawable.ic_toseesaderat_bank_big),
    SANAT_MADAN("627691", "sanat-madan", "بانک صنعت و معدن", R.drawable.ic_sanatvamadan_bank_big),
    KESHAVARZI("603707", "keshavarzi", "بانک کشاورزی", R.drawable.ic_keshavarzi_bank_big),
    MASKAN("628023", "maskan", "بانک مسکن", R.drawable.ic_maskan_bank_big),
    POST_BANK("627760", "post-bank", "پست بانک ایران", R.drawable.ic_postbank_bank_big),
    TOSEE_TAAVON("502908", "t-tavon", "بانک توسعه تعاون", R.drawable.ic_tosetavon_bank_big),
    EGHTESAD_NOVIN("627412", "eghtesad-novin", "بانک اقتصاد نوین", R.drawable.ic_enbank_bank_big),
    PARSIAN("622106", "parsian", "بانک پارسیان", R.drawable.ic_parsian_bank_big),
    PASARGAD("502229", "pasargad", "بانک پاسارگاد", R.drawable.ic_pasargad_bank_big),
    GHAVAMIN("639599", "ghavamin", "بانک قوامین", R.drawable.ic_ghvamin_bank_big),
    KARAFARIN("627488", "karafarin", "بانک کارآفرین", R.drawable.ic_karafarin_bank_big),
    SAMAN("621986", "saman", "بانک سامان", R.drawable.ic_saman_bank_big),
    SINA("639346", "sina", "بانک سینا", R.drawable.ic_sina_bank_big),
    SARMAYE("639607", "sarmaye", "بانک سرمایه", R.drawable.ic_sarmayeh_bank_big),
    /**
     * SHAHR1 and SHAHR2 share the slug, Persian name and icon and differ only by code, so a lookup
     * by name_en or name_fa finds two constants; TEJARAT1 and TEJARAT2 pair up the same way.
     */
    SHAHR1("504706", "shahr", "بانک شهر", R.drawable.ic_shahr_bank_big),
    SHAHR2("502806", "shahr", "بانک شهر", R.drawable.ic_shahr_bank_big),
    DEY("502938", "dey", "بانک دی", R.drawable.ic_day_bank_big),
    SADERAT("603769", "saderat", "بانک صادرات", R.drawable.ic_saderat_bank_big),
    MELLAT("610433", "mellat", "بانک ملت", R.drawable.ic_mellat_bank_big),
    TEJARAT1("627353", "tejarat", "بانک تجارت", R.drawable.ic_tejarat_bank_big),
    TEJARAT2("585983", "tejarat", "بانک تجارت", R.drawable.ic_tejarat_bank_big),
    REFAH("589463", "refah", "بانک رفاه", R.drawable.ic_refah_bank_big),
    ANSAR("627381", "ansar", "بانک انصار", R.drawable.ic_ansar_bank_big),
    MEHR_EGHTESAD("639370", "mehr-eghtesad", "بانک مهر اقتصاد", R.drawable.ic_mehreghtesad_bank_big),

    /**
     * From here on the Persian names mark credit institutions rather than banks, and the slugs
     * carry an etebari- prefix, except for Q_MEHR_IRAN.
     */
    ETEBARI_NOUR("507677", "etebari-nour", "موسسه اعتباری نور", R.drawable.ic_noor_bank_big),
    ETEBARI_TOSEE("628157", "etebari-touse", "موسسه اعتباری توسعه", R.drawable.ic_tose_e_bank_big),
    ETEBARI_KOWSAR("505801", "etebari-kowsar", "موسسه اعتباری کوثر", R.drawable.ic_kosar_bank_big),
    ETEBARI_MELAL("606256", "etebari-melal", "موسسه اعتباری ملل (عسکریه)", R.drawable.ic_melal_bank_big),
    Q_MEHR_IRAN("606373", "mehr-iran", "بانک قرض الحسنه مهرایرانیان", R.drawable.ic_mehriranian_bank_big),
    ;


    private final int icon;
    private final String name_fa;

    private final String name_en;
    private final String code;

    /**
     * Arguments come in the order code, English slug, Persian name, icon, which differs from the
     * field declaration order, so any new constant must follow this parameter order.
     */
    IranianBank(String code, String name_en, String name_fa, int icon) {
        this.code = code;
        this.name_en = name_en;

        this.name_fa = name_fa;
        this.icon = icon;
    }

    /**
     * Codes are distinct across all constants, unlike names and icons, so the code is the only
     * field that tells SHAHR1 from SHAHR2 or TEJARAT1 from TEJARAT2.
     */
    public final String getCode() {
        return code;
    }

    public final int getIcon() {
        return icon;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Enum constants are created before this static field is initialized, so values() already
     * returns every constant here.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final String getName_en() {
        return name_en;
    }

    public final String getName_fa() {
        return name_fa;
    }
}
