/*
 * Holds fixed Urdu label lists as public static arrays: two header menus and the names of six
 * e-paper city editions.
 */
package dunya.NewPro;

public class ConstantData {
    public static String[] ArrHerder = new String[]{
            "تازہ ترین ",
            "کالم",
            "ای پیپر",
            "شہر کی دنیا",
            "میگزین",
            "ہوم اسکرین کو اپنی مرضی کے مطابق بنائیں ",
    };
    /**
     * Differs from ArrHerder in its first entry and in an extra entry at index 4, so its last two
     * labels sit one index later.
     */
    public static String[] ArrHerder2 = new String[]{
            "آج کا اخبار",
            "کالم",
            "ای پیپر",
            "شہر کی دنیا",
            "انٹرایکٹو ایڈیشن",
            "میگزین",
            "ہوم اسکرین کو اپنی مرضی کے مطابق بنائیں ",
    };
    public static   String[] Epaper = new String[]{
            "لاہور ایڈیشن",
            "کراچی ایڈیشن",
            "اسلام آباد ایڈیشن",
            "گوجرانوالہ ایڈیشن",
            "فیصل آباد ایڈیشن",
            "ملتان ایڈیشن",
    };
}
