package unnamed;

import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.api.ApiAiService;
import net.galrevo.booking.server.api.ApiPublicServices;
import net.galrevo.booking.server.api.ApiPurchaseService;
import net.galrevo.booking.server.api.ApiUserService;

/**
 * One component object that serves every entry point interface it implements. It holds one
 * ObjectProvider per index from 0 to 162, in fields named provider0 through provider162.
 */
public final class AppComponent implements AppEntryPoint, ActivityEntryPoint, FragmentEntryPoint, ServiceEntryPoint, SessionEntryPoint, WorkerEntryPoint, ReceiverEntryPoint {
    /**
     * Holds the same reference as this.
     */
    public final AppComponent self = this;
    public final AppContextModule component;
    public final CompatHelper compatHelper;
    public final CompatHelper secondCompatHelper;
    public final ErrorFilter errorFilter;
    public final ObjectProvider provider0;
    public final ObjectProvider provider1;
    public final ObjectProvider provider10;
    public final ObjectProvider provider100;
    public final ObjectProvider provider101;
    public final ObjectProvider provider102;
    public final ObjectProvider provider103;
    public final ObjectProvider provider104;
    public final ObjectProvider provider105;
    public final ObjectProvider provider106;
    public final ObjectProvider provider107;
    public final ObjectProvider provider108;
    public final ObjectProvider provider109;
    public final ObjectProvider provider11;
    public final ObjectProvider provider110;
    public final ObjectProvider provider111;
    public final ObjectProvider provider112;
    public final ObjectProvider provider113;
    public final ObjectProvider provider114;
    public final ObjectProvider provider115;
    public final ObjectProvider provider116;
    public final ObjectProvider provider117;
    public final ObjectProvider provider118;
    public final ObjectProvider provider119;
    public final ObjectProvider provider12;
    public final ObjectProvider provider120;
    public final ObjectProvider provider121;
    public final ObjectProvider provider122;
    public final ObjectProvider provider123;
    public final ObjectProvider provider124;
    public final ObjectProvider provider125;
    public final ObjectProvider provider126;
    public final ObjectProvider provider127;
    public final ObjectProvider provider128;
    public final ObjectProvider provider129;
    public final ObjectProvider provider13;
    public final ObjectProvider provider130;
    public final ObjectProvider provider131;
    public final ObjectProvider provider132;
    public final ObjectProvider provider133;
    public final ObjectProvider provider134;
    public final ObjectProvider provider135;
    public final ObjectProvider provider136;
    public final ObjectProvider provider137;
    public final ObjectProvider provider138;
    public final ObjectProvider provider139;
    public final ObjectProvider provider14;
    public final ObjectProvider provider140;
    public final ObjectProvider provider141;
    public final ObjectProvider provider142;
    public final ObjectProvider provider143;
    public final ObjectProvider provider144;
    public final ObjectProvider provider145;
    public final ObjectProvider provider146;
    public final ObjectProvider provider147;
    public final ObjectProvider provider148;
    public final ObjectProvider provider149;
    public final ObjectProvider provider15;
    public final ObjectProvider provider150;
    public final ObjectProvider provider151;
    public final ObjectProvider provider152;
    public final ObjectProvider provider153;
    public final ObjectProvider provider154;
    public final ObjectProvider provider155;
    public final ObjectProvider provider156;
    public final ObjectProvider provider157;
    public final ObjectProvider provider158;
    public final ObjectProvider provider159;
    public final ObjectProvider provider16;
    public final ObjectProvider provider160;
    public final ObjectProvider provider161;
    public final ObjectProvider provider162;
    public final ObjectProvider provider17;
    public final ObjectProvider provider18;
    public final ObjectProvider provider19;
    public final ObjectProvider provider2;
    public final ObjectProvider provider20;
    public final ObjectProvider provider21;
    public final ObjectProvider provider22;
    public final ObjectProvider provider23;
    public final ObjectProvider provider24;
    public final ObjectProvider provider25;
    public final ObjectProvider provider26;
    public final ObjectProvider provider27;
    public final ObjectProvider provider28;
    public final ObjectProvider provider29;
    public final ObjectProvider provider3;
    public final ObjectProvider provider30;
    public final ObjectProvider provider31;
    public final ObjectProvider provider32;
    public final ObjectProvider provider33;
    public final ObjectProvider provider34;
    public final ObjectProvider provider35;
    public final ObjectProvider provider36;
    public final ObjectProvider provider37;
    public final ObjectProvider provider38;
    public final ObjectProvider provider39;
    public final ObjectProvider provider4;
    public final ObjectProvider provider40;
    public final ObjectProvider provider41;
    public final ObjectProvider provider42;
    public final ObjectProvider provider43;
    public final ObjectProvider provider44;
    public final ObjectProvider provider45;
    public final ObjectProvider provider46;
    public final ObjectProvider provider47;
    public final ObjectProvider provider48;
    public final ObjectProvider provider49;
    public final ObjectProvider provider5;
    public final ObjectProvider provider50;
    public final ObjectProvider provider51;
    public final ObjectProvider provider52;
    public final ObjectProvider provider53;
    public final ObjectProvider provider54;
    public final ObjectProvider provider55;
    public final ObjectProvider provider56;
    public final ObjectProvider provider57;
    public final ObjectProvider provider58;
    public final ObjectProvider provider59;
    public final ObjectProvider provider6;
    public final ObjectProvider provider60;
    public final ObjectProvider provider61;
    public final ObjectProvider provider62;
    public final ObjectProvider provider63;
    public final ObjectProvider provider64;
    public final ObjectProvider provider65;
    public final ObjectProvider provider66;
    public final ObjectProvider provider67;
    public final ObjectProvider provider68;
    public final ObjectProvider provider69;
    public final ObjectProvider provider7;
    public final ObjectProvider provider70;
    public final ObjectProvider provider71;
    public final ObjectProvider provider72;
    public final ObjectProvider provider73;
    public final ObjectProvider provider74;
    public final ObjectProvider provider75;
    public final ObjectProvider provider76;
    public final ObjectProvider provider77;
    public final ObjectProvider provider78;
    public final ObjectProvider provider79;
    public final ObjectProvider provider8;
    public final ObjectProvider provider80;
    public final ObjectProvider provider81;
    public final ObjectProvider provider82;
    public final ObjectProvider provider83;
    public final ObjectProvider provider84;
    public final ObjectProvider provider85;
    public final ObjectProvider provider86;
    public final ObjectProvider provider87;
    public final ObjectProvider provider88;
    public final ObjectProvider provider89;
    public final ObjectProvider provider9;
    public final ObjectProvider provider90;
    public final ObjectProvider provider91;
    public final ObjectProvider provider92;
    public final ObjectProvider provider93;
    public final ObjectProvider provider94;
    public final ObjectProvider provider95;
    public final ObjectProvider provider96;
    public final ObjectProvider provider97;
    public final ObjectProvider provider98;
    public final ObjectProvider provider99;

    /**
     * Every provider is created eagerly here, and each one receives this component together with
     * its index. The index passed must match the field's number, because the typed factory methods
     * below cast each provider's result to a fixed type.
     */
    public AppComponent(CompatHelper compatHelper, AppContextModule component, CompatHelper secondCompatHelper, ErrorFilter errorFilter) {
        this.component = component;
        this.compatHelper = compatHelper;
        this.secondCompatHelper = secondCompatHelper;
        this.errorFilter = errorFilter;
        // Assignments do not follow numeric order. Every final provider field must be assigned
        // exactly once in this constructor, or the class will not compile.
        this.provider0 = TextJoiner.createProvider(this, 0);
        this.provider1 = TextJoiner.createProvider(this, 1);
        this.provider8 = TextJoiner.createProvider(this, 8);
        this.provider7 = TextJoiner.createProvider(this, 7);
        this.provider6 = TextJoiner.createProvider(this, 6);
        this.provider5 = TextJoiner.createProvider(this, 5);
        this.provider11 = TextJoiner.createProvider(this, 11);
        this.provider10 = TextJoiner.createProvider(this, 10);
        this.provider9 = TextJoiner.createProvider(this, 9);
        this.provider13 = TextJoiner.createProvider(this, 13);
        this.provider17 = TextJoiner.createProvider(this, 17);
        this.provider16 = TextJoiner.createProvider(this, 16);
        this.provider15 = TextJoiner.createProvider(this, 15);
        this.provider18 = TextJoiner.createProvider(this, 18);
        this.provider14 = TextJoiner.createProvider(this, 14);
        this.provider12 = TextJoiner.createProvider(this, 12);
        this.provider19 = TextJoiner.createProvider(this, 19);
        this.provider4 = TextJoiner.createProvider(this, 4);
        this.provider3 = TextJoiner.createProvider(this, 3);
        this.provider2 = TextJoiner.createProvider(this, 2);
        this.provider23 = TextJoiner.createProvider(this, 23);
        this.provider22 = TextJoiner.createProvider(this, 22);
        this.provider21 = TextJoiner.createProvider(this, 21);
        this.provider24 = TextJoiner.createProvider(this, 24);
        this.provider25 = TextJoiner.createProvider(this, 25);
        this.provider27 = TextJoiner.createProvider(this, 27);
        this.provider26 = TextJoiner.createProvider(this, 26);
        this.provider28 = TextJoiner.createProvider(this, 28);
        this.provider29 = TextJoiner.createProvider(this, 29);
        this.provider30 = TextJoiner.createProvider(this, 30);
        this.provider31 = TextJoiner.createProvider(this, 31);
        this.provider32 = TextJoiner.createProvider(this, 32);
        this.provider33 = TextJoiner.createProvider(this, 33);
        this.provider20 = TextJoiner.createProvider(this, 20);
        this.provider36 = TextJoiner.createProvider(this, 36);
        this.provider35 = TextJoiner.createProvider(this, 35);
        this.provider34 = TextJoiner.createProvider(this, 34);
        this.provider37 = TextJoiner.createProvider(this, 37);
        this.provider40 = TextJoiner.createProvider(this, 40);
        this.provider39 = TextJoiner.createProvider(this, 39);
        this.provider42 = TextJoiner.createProvider(this, 42);
        this.provider41 = TextJoiner.createProvider(this, 41);
        this.provider44 = TextJoiner.createProvider(this, 44);
        this.provider45 = TextJoiner.createProvider(this, 45);
        this.provider43 = TextJoiner.createProvider(this, 43);
        this.provider47 = TextJoiner.createProvider(this, 47);
        this.provider48 = TextJoiner.createProvider(this, 48);
        this.provider46 = TextJoiner.createProvider(this, 46);
        this.provider38 = TextJoiner.createProvider(this, 38);
        this.provider50 = TextJoiner.createProvider(this, 50);
        this.provider51 = TextJoiner.createProvider(this, 51);
        this.provider49 = TextJoiner.createProvider(this, 49);
        this.provider53 = TextJoiner.createProvider(this, 53);
        this.provider52 = TextJoiner.createProvider(this, 52);
        this.provider54 = TextJoiner.createProvider(this, 54);
        this.provider57 = TextJoiner.createProvider(this, 57);
        this.provider58 = TextJoiner.createProvider(this, 58);
        this.provider56 = TextJoiner.createProvider(this, 56);
        this.provider59 = TextJoiner.createProvider(this, 59);
        this.provider61 = TextJoiner.createProvider(this, 61);
        this.provider60 = TextJoiner.createProvider(this, 60);
        this.provider55 = TextJoiner.createProvider(this, 55);
        this.provider63 = TextJoiner.createProvider(this, 63);
        this.provider65 = TextJoiner.createProvider(this, 65);
        this.provider66 = TextJoiner.createProvider(this, 66);
        this.provider64 = TextJoiner.createProvider(this, 64);
        this.provider62 = TextJoiner.createProvider(this, 62);
        this.provider67 = TextJoiner.createProvider(this, 67);
        this.provider69 = TextJoiner.createProvider(this, 69);
        this.provider71 = TextJoiner.createProvider(this, 71);
        this.provider70 = TextJoiner.createProvider(this, 70);
        this.provider72 = TextJoiner.createProvider(this, 72);
        this.provider68 = TextJoiner.createProvider(this, 68);
        this.provider74 = TextJoiner.createProvider(this, 74);
        this.provider73 = TextJoiner.createProvider(this, 73);
        this.provider76 = TextJoiner.createProvider(this, 76);
        this.provider77 = TextJoiner.createProvider(this, 77);
        this.provider75 = TextJoiner.createProvider(this, 75);
        this.provider78 = TextJoiner.createProvider(this, 78);
        this.provider80 = TextJoiner.createProvider(this, 80);
        this.provider82 = TextJoiner.createProvider(this, 82);
        this.provider81 = TextJoiner.createProvider(this, 81);
        this.provider79 = TextJoiner.createProvider(this, 79);
        this.provider84 = TextJoiner.createProvider(this, 84);
        this.provider85 = TextJoiner.createProvider(this, 85);
        this.provider83 = TextJoiner.createProvider(this, 83);
        this.provider87 = TextJoiner.createProvider(this, 87);
        this.provider86 = TextJoiner.createProvider(this, 86);
        this.provider88 = TextJoiner.createProvider(this, 88);
        this.provider89 = TextJoiner.createProvider(this, 89);
        this.provider90 = TextJoiner.createProvider(this, 90);
        this.provider93 = TextJoiner.createProvider(this, 93);
        this.provider94 = TextJoiner.createProvider(this, 94);
        this.provider95 = TextJoiner.createProvider(this, 95);
        this.provider92 = TextJoiner.createProvider(this, 92);
        this.provider91 = TextJoiner.createProvider(this, 91);
        this.provider96 = TextJoiner.createProvider(this, 96);
        this.provider100 = TextJoiner.createProvider(this, 100);
        this.provider99 = TextJoiner.createProvider(this, 99);
        this.provider101 = TextJoiner.createProvider(this, 101);
        this.provider98 = TextJoiner.createProvider(this, 98);
        this.provider97 = TextJoiner.createProvider(this, 97);
        this.provider102 = TextJoiner.createProvider(this, 102);
        this.provider104 = TextJoiner.createProvider(this, 104);
        this.provider106 = TextJoiner.createProvider(this, 106);
        this.provider105 = TextJoiner.createProvider(this, 105);
        this.provider108 = TextJoiner.createProvider(this, 108);
        this.provider107 = TextJoiner.createProvider(this, 107);
        this.provider109 = TextJoiner.createProvider(this, 109);
        this.provider103 = TextJoiner.createProvider(this, 103);
        this.provider111 = TextJoiner.createProvider(this, 111);
        this.provider112 = TextJoiner.createProvider(this, 112);
        this.provider110 = TextJoiner.createProvider(this, 110);
        this.provider115 = TextJoiner.createProvider(this, 115);
        this.provider114 = TextJoiner.createProvider(this, 114);
        this.provider116 = TextJoiner.createProvider(this, 116);
        this.provider113 = TextJoiner.createProvider(this, 113);
        this.provider118 = TextJoiner.createProvider(this, 118);
        this.provider119 = TextJoiner.createProvider(this, 119);
        this.provider117 = TextJoiner.createProvider(this, 117);
        this.provider120 = TextJoiner.createProvider(this, 120);
        this.provider122 = TextJoiner.createProvider(this, 122);
        this.provider123 = TextJoiner.createProvider(this, 123);
        this.provider121 = TextJoiner.createProvider(this, 121);
        this.provider125 = TextJoiner.createProvider(this, 125);
        this.provider124 = TextJoiner.createProvider(this, 124);
        this.provider127 = TextJoiner.createProvider(this, 127);
        this.provider128 = TextJoiner.createProvider(this, 128);
        this.provider126 = TextJoiner.createProvider(this, 126);
        this.provider130 = TextJoiner.createProvider(this, 130);
        this.provider131 = TextJoiner.createProvider(this, 131);
        this.provider132 = TextJoiner.createProvider(this, 132);
        this.provider129 = TextJoiner.createProvider(this, 129);
        this.provider134 = TextJoiner.createProvider(this, 134);
        this.provider135 = TextJoiner.createProvider(this, 135);
        // Index 133 is the only provider built through SingletonProvider.of rather than
        // TextJoiner.createProvider. It wraps a SingletonProvider2 for this component with index
        // 133 and the extra argument 1.
        this.provider133 = SingletonProvider.of(new SingletonProvider2(this, 133, 1));
        this.provider136 = TextJoiner.createProvider(this, 136);
        this.provider137 = TextJoiner.createProvider(this, 137);
        this.provider138 = TextJoiner.createProvider(this, 138);
        this.provider140 = TextJoiner.createProvider(this, 140);
        this.provider139 = TextJoiner.createProvider(this, 139);
        this.provider142 = TextJoiner.createProvider(this, 142);
        this.provider144 = TextJoiner.createProvider(this, 144);
        this.provider143 = TextJoiner.createProvider(this, 143);
        this.provider141 = TextJoiner.createProvider(this, 141);
        this.provider146 = TextJoiner.createProvider(this, 146);
        this.provider147 = TextJoiner.createProvider(this, 147);
        this.provider145 = TextJoiner.createProvider(this, 145);
        this.provider148 = TextJoiner.createProvider(this, 148);
        this.provider149 = TextJoiner.createProvider(this, 149);
        this.provider151 = TextJoiner.createProvider(this, 151);
        this.provider152 = TextJoiner.createProvider(this, 152);
        this.provider150 = TextJoiner.createProvider(this, 150);
        this.provider153 = TextJoiner.createProvider(this, 153);
        this.provider154 = TextJoiner.createProvider(this, 154);
        this.provider156 = TextJoiner.createProvider(this, 156);
        this.provider155 = TextJoiner.createProvider(this, 155);
        this.provider157 = TextJoiner.createProvider(this, 157);
        this.provider160 = TextJoiner.createProvider(this, 160);
        this.provider159 = TextJoiner.createProvider(this, 159);
        this.provider158 = TextJoiner.createProvider(this, 158);
        this.provider162 = TextJoiner.createProvider(this, 162);
        this.provider161 = TextJoiner.createProvider(this, 161);
    }

    /**
     * Every call builds a new ApiRepository and a new RemoteDataSource. The four API services come
     * from providers 21, 24, 25 and 26, and the ConnectionManager from provider 8. If a provider
     * yields a different type, the cast fails with ClassCastException when this method is called.
     */
    public final ApiRepository createApiRepository() {
        return new ApiRepository(new RemoteDataSource((ApiPublicServices) this.provider21.get(), (ApiUserService) this.provider24.get(), (ApiPurchaseService) this.provider25.get(), (ApiAiService) this.provider26.get()), (ConnectionManager) this.provider8.get());
    }

    /**
     * Every call builds a new HostConfigResolver and a new NetworkStatus. The ChatwootRepository
     * comes from provider 3, the ChatwootConfigStore from provider 15 and the
     * SupportNavigatorHelper from provider 50. Each result is cast, so a mismatched provider fails
     * only when this method is called.
     */
    public final HostConfigResolver createStoreRepository() {
        return new HostConfigResolver((ChatwootRepository) this.provider3.get(), new NetworkStatus((ChatwootConfigStore) this.provider15.get(), (SupportNavigatorHelper) this.provider50.get()));
    }
}
