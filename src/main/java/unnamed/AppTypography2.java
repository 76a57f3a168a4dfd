/*
 * Builds two AppTypography sets once, during class initialization. Both share one font family made
 * from three bundled fonts at bold, medium and normal weight. headingStyles holds seven styles:
 * 24, 20, 16 and 12 sp, with bold at 24, 16 and 12 and the other 20, 16 and 12 sp styles at normal
 * weight. bodyStyles holds fifteen styles: the first is 28 sp bold and the other fourteen are 14
 * sp normal. Every style differs only in size and weight.
 */
package unnamed;

import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import net.galrevo.booking.R;

public abstract class AppTypography2 {
    public static final AppTypography headingStyles;

    static {
        int dana_bold = R.font.dana_fanum_bold;
        FontWeight.Companion.getClass();
        // Each font entry pairs a FontWeight with a font resource; all three entries are built the
        // same way.
        androidx.compose.ui.text.font.f boldFont = androidx.compose.ui.text.font.c.a( FontWeight.Bold, dana_bold, 12 );
        int dana_medium = R.font.dana_fanum_medium;
        androidx.compose.ui.text.font.f mediumFont = androidx.compose.ui.text.font.c.a( FontWeight.Medium, dana_medium, 12 );
        int dana_regular = R.font.dana_fanum_regular;

        // The family holds the bold, medium and normal entries, so a style asking for one of these
        // weights resolves to the matching bundled font.
        FontListFontFamily fontFamily = BackpressureHelper.fontFamilyOf( boldFont, mediumFont,
                androidx.compose.ui.text.font.c.a( FontWeight.Normal, dana_regular, 12 ) );

        // The heading styles leave colour and the other unset fields at zero and vary only size
        // and weight.
        TextStyle h1 = new TextStyle( 0L, TextUnitKt.getSp( 24 ), FontWeight.Bold, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h2 = new TextStyle( 0L, TextUnitKt.getSp( 20 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h3 = new TextStyle( 0L, TextUnitKt.getSp( 16 ), FontWeight.Bold, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h4 = new TextStyle( 0L, TextUnitKt.getSp( 12 ), FontWeight.Bold, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h5 = new TextStyle( 0L, TextUnitKt.getSp( 20 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h6 = new TextStyle( 0L, TextUnitKt.getSp( 16 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle h7 = new TextStyle( 0L, TextUnitKt.getSp( 12 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 );
        headingStyles = new AppTypography( h1, h2, h3, h4, h5, h6, h7, 28727 );

        // t1 is the only bold body style; t2 and all later body entries are 14 sp normal.
        TextStyle t1 = new TextStyle( 0L, TextUnitKt.getSp( 28 ), FontWeight.Bold, fontFamily, 0L, 0, 0, 0L, 16777177 );
        TextStyle t2 = new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 );
        bodyStyles = new AppTypography(
                t1,
                t2,
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 ),
                new TextStyle( 0L, TextUnitKt.getSp( 14 ), FontWeight.Normal, fontFamily, 0L, 0, 0, 0L, 16777177 )
        );
    }

    /**
     * The static block above assigns this field even though it is declared later; Java allows that
     * forward assignment, but not reading the field before this point.
     */
    public static final AppTypography bodyStyles;
}
