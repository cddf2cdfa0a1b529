/*
 * Holds static lookup tables of integer ids: numbered int arrays, and int fields that each give
 * one position inside one of those arrays, so a reader can write styleable24[styleable24Index3]
 * instead of a bare 3. There are no methods and no instance state; the class is abstract, and
 * every member is a static field shared by all code that reads it. Nothing here is final, so the
 * position fields, the array references and every array element can be reassigned at run time, and
 * later readers see the new value. As declared, each position field is below the length of the
 * array its name points to, so pairing the two never throws.
 */
package app.resources;

/**
 * Attribute id arrays, and for each of them the positions of single attributes within it.
 * Each {@code styleableNIndexK} field holds position K in {@code styleableN}.
 */
public abstract class ResourceIds {

    /**
     * Position fields are not grouped by array: fields for styleable24, styleable30, styleable133
     * and others interleave, so look a field up by its full name rather than by its neighbours.
     * Here styleable24Index3 = 3 picks styleable24[3], the fourth entry, 2130903124.
     * styleable118Index3 also holds 3 and picks the same value, because styleable24 and
     * styleable118 share their first five entries.
     */
    public static int styleable24Index3 = 3;
    /**
     * Because these fields are static but not final, they are not compile-time constants. They
     * cannot be used as case labels in a switch, and each read loads whatever value the field
     * holds at that moment. styleable30Index26 = 26 reads styleable30[26], which is 2130903318.
     */
    public static int styleable30Index26 = 26;
    public static int styleable72Index4 = 4;
    public static int styleable78Index5 = 5;
    public static int styleable116Index8 = 8;
    public static int styleable133Index4 = 4;
    /**
     * A position means something only for its own array. styleable133Index56 = 56 reads
     * styleable133[56] = 2130904002. The same 56 used on styleable30, which has 42 entries, would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static int styleable133Index56 = 56;
    public static int styleable24Index4 = 4;
    public static int styleable30Index27 = 27;
    /**
     * styleable36 has exactly two entries, and both positions have a field: 0 reads 2130903740 and
     * 1 reads 2130903741.
     */
    public static int styleable36Index0 = 0;
    public static int styleable78Index6 = 6;
    public static int styleable116Index9 = 9;
    public static int styleable133Index5 = 5;
    public static int styleable133Index57 = 57;
    public static int styleable24Index5 = 5;
    public static int styleable30Index28 = 28;
    public static int styleable36Index1 = 1;
    public static int styleable78Index7 = 7;
    public static int styleable133Index6 = 6;
    public static int styleable133Index58 = 58;
    public static int styleable24Index6 = 6;
    public static int styleable30Index29 = 29;
    /**
     * styleable74 has seven entries, and positions 0 through 6 each have a field. Position 0 reads
     * 16843296 and position 6 reads the last entry, 2130904088.
     */
    public static int styleable74Index0 = 0;
    public static int styleable78Index8 = 8;
    /**
     * styleable99Index4 = 4 reads 2130904060. The same id sits at position 0 of styleable84 and at
     * position 62 of styleable133, so one id can have a different position in each array that
     * holds it.
     */
    public static int styleable99Index0 = 0;
    public static int styleable133Index7 = 7;
    public static int styleable133Index59 = 59;
    public static int styleable24Index7 = 7;
    public static int styleable30Index30 = 30;
    public static int styleable74Index1 = 1;
    public static int styleable78Index9 = 9;
    public static int styleable99Index1 = 1;
    /**
     * styleable118 has eight entries, but fields exist only for positions 2 through 6.
     * styleable118Index2 reads 16843840. Positions 0, 1 and 7 have no named field and can be
     * reached only by a literal index.
     */
    public static int styleable118Index2 = 2;
    public static int styleable133Index8 = 8;
    public static int styleable133Index60 = 60;
    public static int styleable24Index8 = 8;
    public static int styleable30Index31 = 31;
    public static int styleable74Index2 = 2;
    public static int styleable99Index2 = 2;
    public static int styleable118Index3 = 3;
    public static int styleable133Index9 = 9;
    public static int styleable133Index61 = 61;
    /**
     * All 27 positions of styleable20 have a field, 0 through 26. styleable20Index0 reads
     * 2130903103, and styleable20Index26 reads the last entry, 2130904337.
     */
    public static int styleable20Index0 = 0;
    public static int styleable24Index9 = 9;
    public static int styleable30Index32 = 32;
    public static int styleable74Index3 = 3;
    public static int styleable99Index3 = 3;
    public static int styleable118Index4 = 4;
    public static int styleable133Index10 = 10;
    /**
     * Between styleable133Index61 and this field there are no fields for positions 62 and 63,
     * which hold 2130904060 and 2130904068. styleable133Index64 = 64 reads 2130904111.
     */
    public static int styleable133Index64 = 64;
    public static int styleable20Index1 = 1;
    public static int styleable24Index10 = 10;
    public static int styleable30Index33 = 33;
    public static int styleable74Index4 = 4;
    /**
     * styleable80 has eleven entries with fields for 0 to 4 and 6 to 10. Position 5, 2130903197,
     * has no styleable80 field, but the same value is position 0 of styleable83 and can be reached
     * as styleable83[styleable83Index0].
     */
    public static int styleable80Index0 = 0;
    public static int styleable99Index4 = 4;
    public static int styleable118Index5 = 5;
    public static int styleable133Index11 = 11;
    public static int styleable133Index65 = 65;
    public static int styleable20Index2 = 2;
    public static int styleable24Index11 = 11;
    public static int styleable30Index34 = 34;
    public static int styleable74Index5 = 5;
    public static int styleable80Index1 = 1;
    public static int styleable118Index6 = 6;
    public static int styleable133Index12 = 12;
    public static int styleable133Index66 = 66;
    public static int styleable20Index3 = 3;
    public static int styleable24Index12 = 12;
    public static int styleable30Index35 = 35;
    public static int styleable74Index6 = 6;
    public static int styleable80Index2 = 2;
    /**
     * All 16 positions of styleable100 have a field. styleable100Index0 reads 2130903078, and
     * styleable100Index2 reads 2130903507, the same id that styleable121Index6 reads from
     * styleable121.
     */
    public static int styleable100Index0 = 0;
    public static int styleable133Index13 = 13;
    public static int styleable133Index67 = 67;
    public static int styleable20Index4 = 4;
    public static int styleable24Index13 = 13;
    public static int styleable30Index36 = 36;
    public static int styleable80Index3 = 3;
    public static int styleable100Index1 = 1;
    public static int styleable133Index14 = 14;
    public static int styleable133Index68 = 68;
    public static int styleable20Index5 = 5;
    public static int styleable24Index14 = 14;
    public static int styleable30Index37 = 37;
    public static int styleable75Index0 = 0;
    public static int styleable80Index4 = 4;
    public static int styleable100Index2 = 2;
    public static int styleable133Index15 = 15;
    public static int styleable133Index69 = 69;
    public static int styleable20Index6 = 6;
    public static int styleable24Index15 = 15;
    /**
     * There is no styleable30Index38 field, so the jump from 37 to 39 skips position 38, which
     * holds 2130904068. styleable30Index39 = 39 reads 2130904078.
     */
    public static int styleable30Index39 = 39;
    public static int styleable75Index1 = 1;
    public static int styleable80Index6 = 6;
    public static int styleable100Index3 = 3;
    /**
     * styleable121's ten entries all have fields, 0 through 9. Position 0 reads 16843039, the same
     * value as position 0 of styleable24 and styleable118.
     */
    public static int styleable121Index0 = 0;
    public static int styleable133Index16 = 16;
    public static int styleable133Index70 = 70;
    public static int styleable20Index7 = 7;
    public static int styleable24Index16 = 16;
    public static int styleable30Index40 = 40;
    public static int styleable75Index2 = 2;
    public static int styleable80Index7 = 7;
    public static int styleable100Index4 = 4;
    public static int styleable121Index1 = 1;
    public static int styleable133Index17 = 17;
    public static int styleable133Index71 = 71;
    public static int styleable20Index8 = 8;
    public static int styleable24Index17 = 17;
    public static int styleable30Index41 = 41;
    public static int styleable75Index3 = 3;
    public static int styleable80Index8 = 8;
    public static int styleable100Index5 = 5;
    public static int styleable121Index2 = 2;
    public static int styleable133Index18 = 18;
    public static int styleable133Index72 = 72;
    public static int styleable20Index9 = 9;
    public static int styleable24Index18 = 18;
    public static int styleable75Index4 = 4;
    public static int styleable80Index9 = 9;
    public static int styleable100Index6 = 6;
    public static int styleable121Index3 = 3;
    public static int styleable133Index19 = 19;
    public static int styleable133Index73 = 73;
    public static int styleable20Index10 = 10;
    public static int styleable24Index19 = 19;
    /**
     * styleable49 holds 2130903147 and 2130903148, and styleable51 holds just 2130903147. So
     * styleable49Index0 and styleable51Index0, both 0, read the same id from two different arrays.
     */
    public static int styleable49Index0 = 0;
    public static int styleable75Index5 = 5;
    public static int styleable80Index10 = 10;
    public static int styleable100Index7 = 7;
    public static int styleable121Index4 = 4;
    public static int styleable133Index20 = 20;
    public static int styleable20Index11 = 11;
    public static int styleable24Index20 = 20;
    /**
     * styleable32 holds 2130903682, 2130903684 and 2130903685, with fields for all three
     * positions. The values are not consecutive: 2130903683 is absent here and sits at position 1
     * of styleable70 instead.
     */
    public static int styleable32Index0 = 0;
    public static int styleable49Index1 = 1;
    public static int styleable75Index6 = 6;
    public static int styleable100Index8 = 8;
    public static int styleable121Index5 = 5;
    public static int styleable133Index21 = 21;
    /**
     * styleable134Index0 reads 16842804. That value is also position 0 of styleable17,
     * styleable18, styleable30, styleable87, styleable114, styleable115 and styleable136.
     */
    public static int styleable134Index0 = 0;
    public static int styleable20Index12 = 12;
    public static int styleable24Index21 = 21;
    public static int styleable32Index1 = 1;
    public static int styleable75Index7 = 7;
    public static int styleable100Index9 = 9;
    public static int styleable121Index6 = 6;
    public static int styleable133Index22 = 22;
    public static int styleable134Index1 = 1;
    public static int styleable20Index13 = 13;
    /**
     * styleable24 has no field for position 22, which holds 2130904068. styleable24Index23 = 23
     * reads the last entry, 2130904072.
     */
    public static int styleable24Index23 = 23;
    public static int styleable32Index2 = 2;
    public static int styleable75Index8 = 8;
    /**
     * styleable82 has five entries, and fields cover positions 0 to 3. styleable82Index0 reads
     * 2130903476. Position 4, 2130903732, has no field.
     */
    public static int styleable82Index0 = 0;
    public static int styleable100Index10 = 10;
    public static int styleable121Index7 = 7;
    public static int styleable133Index23 = 23;
    public static int styleable134Index2 = 2;
    public static int styleable20Index14 = 14;
    public static int styleable51Index0 = 0;
    public static int styleable75Index9 = 9;
    public static int styleable82Index1 = 1;
    public static int styleable100Index11 = 11;
    public static int styleable121Index8 = 8;
    public static int styleable133Index24 = 24;
    public static int styleable20Index15 = 15;
    public static int styleable33Index0 = 0;
    public static int styleable75Index10 = 10;
    public static int styleable82Index2 = 2;
    public static int styleable100Index12 = 12;
    public static int styleable121Index9 = 9;
    public static int styleable133Index25 = 25;
    public static int styleable20Index16 = 16;
    public static int styleable33Index1 = 1;
    public static int styleable75Index11 = 11;
    public static int styleable82Index3 = 3;
    public static int styleable100Index13 = 13;
    public static int styleable133Index26 = 26;
    public static int styleable20Index17 = 17;
    public static int styleable75Index12 = 12;
    public static int styleable100Index14 = 14;
    public static int styleable133Index27 = 27;
    public static int styleable20Index18 = 18;
    /**
     * styleable28 has eleven entries, but this is its only position field. styleable28Index0 reads
     * 2130903207, and the other ten positions need literal indexes.
     */
    public static int styleable28Index0 = 0;
    public static int styleable34Index0 = 0;
    public static int styleable75Index13 = 13;
    /**
     * The two entries of styleable83 equal positions 5 and 10 of styleable80. So styleable83Index1
     * = 1 and styleable80Index10 = 10 both reach 2130904334, through different arrays.
     */
    public static int styleable83Index0 = 0;
    public static int styleable100Index15 = 15;
    public static int styleable133Index28 = 28;
    public static int styleable20Index19 = 19;
    public static int styleable34Index1 = 1;
    public static int styleable55Index0 = 0;
    public static int styleable75Index14 = 14;
    public static int styleable83Index1 = 1;
    public static int styleable133Index29 = 29;
    public static int styleable20Index20 = 20;
    public static int styleable34Index2 = 2;
    public static int styleable55Index1 = 1;
    public static int styleable75Index15 = 15;
    public static int styleable133Index30 = 30;
    public static int styleable20Index21 = 21;
    public static int styleable30Index0 = 0;
    public static int styleable55Index2 = 2;
    public static int styleable75Index16 = 16;
    /**
     * styleable84Index0 reads 2130904060 and styleable84Index1 reads 2130904068. Applied to
     * styleable30, the same 0 would read 16842804, so mixing a position field with the wrong array
     * gives a wrong id without any error.
     */
    public static int styleable84Index0 = 0;
    public static int styleable133Index31 = 31;
    public static int styleable20Index22 = 22;
    public static int styleable30Index1 = 1;
    public static int styleable35Index0 = 0;
    /**
     * styleable75 has no fields for positions 17 and 18, which hold 2130904060 and 2130904068.
     * styleable75Index19 = 19 reads 2130904131.
     */
    public static int styleable75Index19 = 19;
    public static int styleable84Index1 = 1;
    public static int styleable133Index32 = 32;
    public static int styleable20Index23 = 23;
    public static int styleable30Index3 = 3;
    public static int styleable35Index1 = 1;
    public static int styleable75Index20 = 20;
    public static int styleable133Index33 = 33;
    public static int styleable20Index24 = 24;
    public static int styleable30Index4 = 4;
    public static int styleable35Index2 = 2;
    public static int styleable75Index21 = 21;
    public static int styleable133Index34 = 34;
    public static int styleable20Index25 = 25;
    public static int styleable30Index5 = 5;
    public static int styleable35Index3 = 3;
    /**
     * styleable86 and styleable87 differ only at position 0. styleable86Index0 reads 16843958 and
     * styleable87Index0 reads 16842804, while positions 1 and 2 give the same ids in both arrays.
     */
    public static int styleable86Index0 = 0;
    public static int styleable133Index35 = 35;
    public static int styleable20Index26 = 26;
    public static int styleable30Index6 = 6;
    public static int styleable35Index4 = 4;
    public static int styleable76Index0 = 0;
    public static int styleable86Index1 = 1;
    /**
     * styleable131 has fields for positions 0 to 10, 12 and 14, and none for 11, 13 or 15.
     * styleable131Index0 reads 16842901, which is also styleable30[1].
     */
    public static int styleable131Index0 = 0;
    public static int styleable133Index36 = 36;
    public static int styleable30Index7 = 7;
    public static int styleable35Index5 = 5;
    public static int styleable76Index1 = 1;
    public static int styleable86Index2 = 2;
    /**
     * styleable108 has one entry, so styleable108Index0 = 0 is its only valid position and reads
     * 2130903864. The same value is position 1 of styleable34.
     */
    public static int styleable108Index0 = 0;
    public static int styleable131Index1 = 1;
    public static int styleable133Index37 = 37;
    /**
     * styleable21 has no field for position 0, which holds 16843065. Its fields start here, at 1,
     * which reads 2130903647, and run through 9.
     */
    public static int styleable21Index1 = 1;
    public static int styleable30Index8 = 8;
    public static int styleable35Index6 = 6;
    public static int styleable76Index2 = 2;
    public static int styleable131Index2 = 2;
    public static int styleable133Index38 = 38;
    public static int styleable21Index2 = 2;
    public static int styleable30Index9 = 9;
    public static int styleable35Index7 = 7;
    public static int styleable76Index3 = 3;
    public static int styleable87Index0 = 0;
    public static int styleable131Index3 = 3;
    public static int styleable133Index39 = 39;
    public static int styleable21Index3 = 3;
    public static int styleable30Index10 = 10;
    public static int styleable35Index8 = 8;
    public static int styleable87Index1 = 1;
    public static int styleable131Index4 = 4;
    public static int styleable133Index40 = 40;
    /**
     * styleable11's nine entries all have fields, 0 through 8. styleable11Index0 reads 16842964,
     * the same value as position 0 of styleable75 and styleable141 and position 1 of styleable102.
     */
    public static int styleable11Index0 = 0;
    public static int styleable21Index4 = 4;
    public static int styleable30Index11 = 11;
    public static int styleable35Index9 = 9;
    /**
     * styleable77 has fields for 1 to 5 and 7 to 10. Position 0, 16843277, and position 6,
     * 2130903964, have none. styleable77Index1 reads 2130903124.
     */
    public static int styleable77Index1 = 1;
    public static int styleable87Index2 = 2;
    /**
     * styleable111Index0 reads 16842948, and it is the only position field for styleable111's
     * twelve entries.
     */
    public static int styleable111Index0 = 0;
    public static int styleable131Index5 = 5;
    public static int styleable133Index41 = 41;
    public static int styleable11Index1 = 1;
    public static int styleable21Index5 = 5;
    public static int styleable30Index12 = 12;
    public static int styleable35Index10 = 10;
    public static int styleable77Index2 = 2;
    public static int styleable131Index6 = 6;
    public static int styleable133Index42 = 42;
    public static int styleable11Index2 = 2;
    public static int styleable21Index6 = 6;
    public static int styleable30Index13 = 13;
    public static int styleable35Index11 = 11;
    public static int styleable77Index3 = 3;
    public static int styleable131Index7 = 7;
    public static int styleable133Index43 = 43;
    public static int styleable11Index3 = 3;
    public static int styleable21Index7 = 7;
    public static int styleable30Index14 = 14;
    public static int styleable35Index12 = 12;
    public static int styleable77Index4 = 4;
    /**
     * All five positions of styleable89 have fields. styleable89Index0 reads 2130903829 and
     * styleable89Index4 reads 2130904280.
     */
    public static int styleable89Index0 = 0;
    /**
     * styleable113 has a single entry, 2130903154, so this 0 is its only in-range position.
     */
    public static int styleable113Index0 = 0;
    public static int styleable131Index8 = 8;
    public static int styleable133Index44 = 44;
    public static int styleable11Index4 = 4;
    public static int styleable21Index8 = 8;
    public static int styleable30Index15 = 15;
    public static int styleable35Index13 = 13;
    public static int styleable77Index5 = 5;
    public static int styleable89Index1 = 1;
    public static int styleable131Index9 = 9;
    public static int styleable133Index45 = 45;
    public static int styleable11Index5 = 5;
    public static int styleable21Index9 = 9;
    public static int styleable30Index16 = 16;
    public static int styleable35Index14 = 14;
    /**
     * This field follows styleable77Index5 directly, because there is no styleable77Index6.
     * styleable77Index7 = 7 reads 2130904025.
     */
    public static int styleable77Index7 = 7;
    public static int styleable89Index2 = 2;
    public static int styleable131Index10 = 10;
    public static int styleable133Index46 = 46;
    public static int styleable11Index6 = 6;
    public static int styleable30Index17 = 17;
    public static int styleable35Index15 = 15;
    public static int styleable70Index0 = 0;
    public static int styleable77Index8 = 8;
    public static int styleable89Index3 = 3;
    /**
     * styleable131Index12 reads 2130903608. The same id is position 16 of styleable18, so a
     * position taken from one array cannot be reused for another even when both hold the id.
     */
    public static int styleable131Index12 = 12;
    public static int styleable133Index47 = 47;
    public static int styleable11Index7 = 7;
    public static int styleable30Index18 = 18;
    public static int styleable35Index16 = 16;
    public static int styleable70Index1 = 1;
    public static int styleable77Index9 = 9;
    public static int styleable89Index4 = 4;
    /**
     * styleable116's ten entries all have fields, 0 through 9. Position 0 reads 2130903427 and
     * position 9 reads 2130903437.
     */
    public static int styleable116Index0 = 0;
    public static int styleable131Index14 = 14;
    public static int styleable133Index48 = 48;
    public static int styleable11Index8 = 8;
    /**
     * styleable23 has five entries, and fields cover 0 to 2. styleable23Index0 reads 16843072.
     * Positions 3 and 4, holding 2130904060 and 2130904068, have none.
     */
    public static int styleable23Index0 = 0;
    public static int styleable30Index19 = 19;
    public static int styleable35Index17 = 17;
    public static int styleable70Index2 = 2;
    public static int styleable77Index10 = 10;
    public static int styleable116Index1 = 1;
    public static int styleable133Index49 = 49;
    public static int styleable23Index1 = 1;
    public static int styleable30Index20 = 20;
    public static int styleable35Index18 = 18;
    public static int styleable116Index2 = 2;
    /**
     * styleable132 holds the single id 2130904235, and this 0 is its only valid position.
     */
    public static int styleable132Index0 = 0;
    public static int styleable133Index50 = 50;
    public static int styleable23Index2 = 2;
    public static int styleable30Index21 = 21;
    public static int styleable35Index19 = 19;
    /**
     * The first four entries of styleable78 equal positions 1 to 4 of styleable75. So
     * styleable78Index0 = 0 and styleable75Index1 = 1 both read 16843191.
     */
    public static int styleable78Index0 = 0;
    public static int styleable116Index3 = 3;
    public static int styleable133Index51 = 51;
    /**
     * styleable13 has three entries, all with fields. styleable13Index0 reads 2130903802 and
     * styleable13Index2 reads 2130903804.
     */
    public static int styleable13Index0 = 0;
    public static int styleable30Index22 = 22;
    public static int styleable35Index20 = 20;
    /**
     * styleable72's five entries all have fields. Position 0 reads 2130903117, and position 4
     * reads 2130903124, the same id as styleable24[3].
     */
    public static int styleable72Index0 = 0;
    public static int styleable78Index1 = 1;
    public static int styleable116Index4 = 4;
    /**
     * styleable133 has fields for positions 0 to 61 and 64 to 73; 73 is its last valid position in
     * a 74-entry array. styleable133Index0 reads 16842766.
     */
    public static int styleable133Index0 = 0;
    public static int styleable133Index52 = 52;
    public static int styleable13Index1 = 1;
    public static int styleable24Index0 = 0;
    public static int styleable30Index23 = 23;
    public static int styleable35Index21 = 21;
    public static int styleable72Index1 = 1;
    public static int styleable78Index2 = 2;
    public static int styleable116Index5 = 5;
    public static int styleable133Index1 = 1;
    public static int styleable133Index53 = 53;
    public static int styleable13Index2 = 2;
    public static int styleable24Index1 = 1;
    public static int styleable30Index24 = 24;
    public static int styleable35Index22 = 22;
    public static int styleable72Index2 = 2;
    public static int styleable78Index3 = 3;
    public static int styleable116Index6 = 6;
    public static int styleable133Index2 = 2;
    public static int styleable133Index54 = 54;
    public static int styleable24Index2 = 2;
    public static int styleable30Index25 = 25;
    public static int styleable35Index23 = 23;
    public static int styleable72Index3 = 3;
    public static int styleable78Index4 = 4;
    public static int styleable116Index7 = 7;
    public static int styleable133Index3 = 3;
    /**
     * This is the last position field. styleable133Index55 = 55 reads 2130903993. No field here
     * names a position past 73 for styleable133.
     */
    public static int styleable133Index55 = 55;

    /**
     * styleable1 has 29 entries in ascending order. This class gives none of them a named
     * position, so they are reached by literal index or by scanning the array.
     */
    public static int[] styleable1 = {
        2130903115,
        2130903122,
        2130903123,
        2130903409,
        2130903410,
        2130903411,
        2130903412,
        2130903413,
        2130903414,
        2130903455,
        2130903474,
        2130903475,
        2130903507,
        2130903642,
        2130903650,
        2130903656,
        2130903657,
        2130903661,
        2130903680,
        2130903703,
        2130903828,
        2130903959,
        2130904009,
        2130904016,
        2130904017,
        2130904139,
        2130904143,
        2130904279,
        2130904293,
    };

    /**
     * styleable2 holds the single id 16842931. The same value is position 0 of styleable44,
     * styleable69 and styleable102.
     */
    public static int[] styleable2 = {
        16842931,
    };

    public static int[] styleable3 = {
        16843071,
    };

    /**
     * An empty array: its length is 0, any index throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times. No position field refers into it, and styleable14 has the same
     * shape.
     */
    public static int[] styleable4 = {
    };

    public static int[] styleable5 = {
        2130903115,
        2130903122,
        2130903324,
        2130903642,
        2130904143,
        2130904293,
    };

    public static int[] styleable6 = {
        2130903535,
        2130903687,
    };

    public static int[] styleable7 = {
        16842994,
        2130903190,
        2130903193,
        2130903817,
        2130903818,
        2130903955,
        2130904081,
        2130904089,
    };

    /**
     * styleable8 and styleable124 hold the same six ids in the same order. Each initializer
     * creates a separate array object, so writing an element of one leaves the other unchanged.
     */
    public static int[] styleable8 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    /**
     * 16843161 is position 1 here, position 0 of styleable10 and the sole entry of styleable125.
     * Its position depends on which of these arrays is read.
     */
    public static int[] styleable9 = {
        16842960,
        16843161,
    };

    public static int[] styleable10 = {
        16843161,
        16843849,
        16843850,
        16843851,
    };

    /**
     * styleable11 has nine entries; three come first, then ids from 2130903507 upward. Fields
     * styleable11Index0 to styleable11Index8 name every one of them.
     */
    public static int[] styleable11 = {
        16842964,
        16843919,
        16844096,
        2130903507,
        2130903536,
        2130903806,
        2130903807,
        2130903808,
        2130904129,
    };

    public static int[] styleable12 = {
        2130904120,
        2130904121,
        2130904125,
        2130904126,
    };

    public static int[] styleable13 = {
        2130903802,
        2130903803,
        2130903804,
    };

    public static int[] styleable14 = {
    };

    public static int[] styleable15 = {
        16843033,
        2130904108,
        2130904276,
        2130904277,
    };

    public static int[] styleable16 = {
        16843074,
        2130904270,
        2130904271,
        2130904272,
    };

    public static int[] styleable17 = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };

    /**
     * styleable18 has 22 entries. Its ids 2130903608, 2130903617, 2130904185 and 2130904240 sit at
     * positions 16, 17, 20 and 21 here, but at 12 to 15 in styleable131.
     */
    public static int[] styleable18 = {
        16842804,
        2130903108,
        2130903109,
        2130903110,
        2130903111,
        2130903112,
        2130903487,
        2130903488,
        2130903489,
        2130903490,
        2130903492,
        2130903493,
        2130903494,
        2130903495,
        2130903511,
        2130903572,
        2130903608,
        2130903617,
        2130903731,
        2130903810,
        2130904185,
        2130904240,
    };

    /**
     * With 127 entries, styleable19 is the longest array here, and no position field names any of
     * its entries.
     */
    public static int[] styleable19 = {
        16842839,
        16842926,
        2130903042,
        2130903043,
        2130903044,
        2130903045,
        2130903046,
        2130903047,
        2130903048,
        2130903049,
        2130903050,
        2130903051,
        2130903052,
        2130903053,
        2130903054,
        2130903056,
        2130903057,
        2130903058,
        2130903059,
        2130903060,
        2130903061,
        2130903062,
        2130903063,
        2130903064,
        2130903065,
        2130903066,
        2130903067,
        2130903068,
        2130903069,
        2130903070,
        2130903071,
        2130903072,
        2130903073,
        2130903074,
        2130903079,
        2130903084,
        2130903085,
        2130903086,
        2130903087,
        2130903105,
        2130903163,
        2130903182,
        2130903183,
        2130903184,
        2130903185,
        2130903186,
        2130903195,
        2130903196,
        2130903271,
        2130903282,
        2130903337,
        2130903338,
        2130903339,
        2130903341,
        2130903342,
        2130903343,
        2130903344,
        2130903369,
        2130903371,
        2130903393,
        2130903424,
        2130903471,
        2130903472,
        2130903473,
        2130903477,
        2130903482,
        2130903500,
        2130903501,
        2130903504,
        2130903505,
        2130903506,
        2130903656,
        2130903674,
        2130903813,
        2130903814,
        2130903815,
        2130903816,
        2130903819,
        2130903820,
        2130903821,
        2130903822,
        2130903823,
        2130903824,
        2130903825,
        2130903826,
        2130903827,
        2130903986,
        2130903987,
        2130903988,
        2130904008,
        2130904010,
        2130904024,
        2130904026,
        2130904027,
        2130904028,
        2130904053,
        2130904054,
        2130904055,
        2130904056,
        2130904100,
        2130904101,
        2130904150,
        2130904208,
        2130904210,
        2130904211,
        2130904212,
        2130904214,
        2130904215,
        2130904216,
        2130904217,
        2130904228,
        2130904229,
        2130904296,
        2130904297,
        2130904299,
        2130904300,
        2130904339,
        2130904353,
        2130904354,
        2130904355,
        2130904356,
        2130904357,
        2130904358,
        2130904359,
        2130904360,
        2130904361,
        2130904362,
    };

    /**
     * styleable20 has 27 entries, and there is a styleable20IndexK field for every K from 0 to 26.
     */
    public static int[] styleable20 = {
        2130903103,
        2130903116,
        2130903126,
        2130903127,
        2130903128,
        2130903129,
        2130903130,
        2130903132,
        2130903133,
        2130903134,
        2130903135,
        2130903136,
        2130903137,
        2130903138,
        2130903139,
        2130903140,
        2130903141,
        2130903142,
        2130903658,
        2130903659,
        2130903730,
        2130903886,
        2130903890,
        2130903965,
        2130903967,
        2130904336,
        2130904337,
    };

    /**
     * styleable21 has ten entries. Its position fields cover 1 to 9 but not 0.
     */
    public static int[] styleable21 = {
        16843065,
        2130903647,
        2130903681,
        2130903686,
        2130903899,
        2130904073,
        2130904075,
        2130904308,
        2130904311,
        2130904318,
    };

    public static int[] styleable22 = {
        2130903083,
        2130903124,
        2130903507,
        2130903554,
        2130903555,
        2130903556,
        2130903557,
        2130903558,
        2130903559,
        2130903560,
        2130903651,
        2130903895,
        2130903958,
        2130903978,
        2130903980,
        2130903981,
        2130904038,
    };

    public static int[] styleable23 = {
        16843072,
        2130903399,
        2130903697,
        2130904060,
        2130904068,
    };

    /**
     * styleable24 has 24 entries. Its fields cover 0 to 21 and 23, so position 22, 2130904068, has
     * none. Its first five entries equal those of styleable118.
     */
    public static int[] styleable24 = {
        16843039,
        16843040,
        16843840,
        2130903124,
        2130903149,
        2130903150,
        2130903151,
        2130903152,
        2130903153,
        2130903155,
        2130903156,
        2130903157,
        2130903158,
        2130903624,
        2130903833,
        2130903834,
        2130903835,
        2130903978,
        2130903980,
        2130903981,
        2130903985,
        2130904060,
        2130904068,
        2130904072,
    };

    public static int[] styleable25 = {
        2130903088,
    };

    public static int[] styleable26 = {
        2130904023,
        2130904071,
    };

    public static int[] styleable27 = {
        16843071,
        16843072,
        2130903199,
        2130903200,
        2130903201,
        2130903203,
        2130903204,
        2130903205,
        2130903415,
        2130903416,
        2130903418,
        2130903419,
        2130903421,
    };

    /**
     * styleable28 holds eleven consecutive ids, so position K holds 2130903207 plus K. For
     * example, K = 4 gives 2130903211.
     */
    public static int[] styleable28 = {
        2130903207,
        2130903208,
        2130903209,
        2130903210,
        2130903211,
        2130903212,
        2130903213,
        2130903214,
        2130903215,
        2130903216,
        2130903217,
    };

    public static int[] styleable29 = {
        16843016,
        2130903268,
        2130903269,
        2130903270,
    };

    /**
     * styleable30 has 42 entries, positions 0 to 41. Fields exist for every position except 2 and
     * 38, which hold 16842904 and 2130904068.
     */
    public static int[] styleable30 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130903274,
        2130903275,
        2130903279,
        2130903280,
        2130903283,
        2130903284,
        2130903285,
        2130903287,
        2130903288,
        2130903289,
        2130903290,
        2130903291,
        2130903292,
        2130903293,
        2130903298,
        2130903299,
        2130903300,
        2130903302,
        2130903317,
        2130903318,
        2130903319,
        2130903320,
        2130903321,
        2130903322,
        2130903323,
        2130903524,
        2130903648,
        2130903662,
        2130903666,
        2130904040,
        2130904060,
        2130904068,
        2130904078,
        2130904230,
        2130904245,
    };

    public static int[] styleable31 = {
        2130903273,
        2130903294,
        2130903295,
        2130903296,
        2130904057,
        2130904090,
        2130904091,
    };

    public static int[] styleable32 = {
        2130903682,
        2130903684,
        2130903685,
    };

    public static int[] styleable33 = {
        2130903313,
        2130903316,
    };

    public static int[] styleable34 = {
        2130903314,
        2130903864,
        2130904058,
    };

    /**
     * styleable35 has 24 entries, and every position from 0 to 23 has a field, styleable35Index0
     * through styleable35Index23.
     */
    public static int[] styleable35 = {
        2130903328,
        2130903329,
        2130903330,
        2130903422,
        2130903538,
        2130903539,
        2130903540,
        2130903541,
        2130903542,
        2130903543,
        2130903544,
        2130903545,
        2130903553,
        2130903619,
        2130903889,
        2130904047,
        2130904049,
        2130904130,
        2130904279,
        2130904281,
        2130904282,
        2130904289,
        2130904292,
        2130904295,
    };

    public static int[] styleable36 = {
        2130903740,
        2130903741,
    };

    public static int[] styleable37 = {
        16843173,
        16843551,
        16844359,
        2130903089,
        2130903726,
    };

    public static int[] styleable38 = {
        16843015,
        2130903187,
        2130903197,
        2130903198,
    };

    /**
     * styleable39 has 124 entries, ascending, with no position fields. It shares a long run of
     * consecutive ids, 2130903742 to 2130903787, with styleable40 and styleable67, but at
     * different positions in each.
     */
    public static int[] styleable39 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903092,
        2130903095,
        2130903144,
        2130903145,
        2130903146,
        2130903267,
        2130903404,
        2130903405,
        2130903486,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903637,
        2130903742,
        2130903743,
        2130903744,
        2130903745,
        2130903746,
        2130903747,
        2130903748,
        2130903749,
        2130903750,
        2130903751,
        2130903752,
        2130903753,
        2130903754,
        2130903755,
        2130903756,
        2130903757,
        2130903758,
        2130903759,
        2130903760,
        2130903761,
        2130903762,
        2130903763,
        2130903764,
        2130903765,
        2130903766,
        2130903767,
        2130903768,
        2130903769,
        2130903770,
        2130903771,
        2130903772,
        2130903773,
        2130903774,
        2130903775,
        2130903776,
        2130903777,
        2130903778,
        2130903779,
        2130903780,
        2130903781,
        2130903782,
        2130903783,
        2130903784,
        2130903785,
        2130903786,
        2130903787,
        2130903789,
        2130903790,
        2130903791,
        2130903792,
        2130903793,
        2130903794,
        2130903795,
        2130903796,
        2130903797,
        2130903800,
        2130903805,
        2130903949,
        2130903950,
        2130903994,
        2130904001,
        2130904006,
        2130904018,
        2130904019,
        2130904020,
        2130904321,
        2130904323,
        2130904325,
        2130904344,
    };

    /**
     * styleable40 has 115 entries. It starts with the same 16842948 as styleable39 and
     * styleable42, yet its later positions do not line up with theirs.
     */
    public static int[] styleable40 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130903144,
        2130903145,
        2130903146,
        2130903267,
        2130903306,
        2130903307,
        2130903308,
        2130903309,
        2130903310,
        2130903401,
        2130903404,
        2130903405,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903637,
        2130903734,
        2130903742,
        2130903743,
        2130903744,
        2130903745,
        2130903746,
        2130903747,
        2130903748,
        2130903749,
        2130903750,
        2130903751,
        2130903752,
        2130903753,
        2130903754,
        2130903755,
        2130903756,
        2130903757,
        2130903758,
        2130903759,
        2130903760,
        2130903761,
        2130903762,
        2130903763,
        2130903764,
        2130903765,
        2130903766,
        2130903767,
        2130903768,
        2130903769,
        2130903770,
        2130903771,
        2130903772,
        2130903773,
        2130903774,
        2130903775,
        2130903776,
        2130903777,
        2130903778,
        2130903779,
        2130903780,
        2130903781,
        2130903782,
        2130903783,
        2130903784,
        2130903785,
        2130903786,
        2130903787,
        2130903789,
        2130903790,
        2130903791,
        2130903792,
        2130903793,
        2130903794,
        2130903795,
        2130903796,
        2130903797,
        2130903800,
        2130903801,
        2130903805,
    };

    public static int[] styleable41 = {
        2130903407,
        2130904005,
    };

    /**
     * styleable42 has 123 entries. Within its run from 2130903742 upward, 2130903760 and
     * 2130903783 are absent, so every later id in that run sits at a different position than in
     * styleable39.
     */
    public static int[] styleable42 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903092,
        2130903095,
        2130903144,
        2130903145,
        2130903146,
        2130903267,
        2130903400,
        2130903404,
        2130903405,
        2130903470,
        2130903486,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903637,
        2130903742,
        2130903743,
        2130903744,
        2130903745,
        2130903746,
        2130903747,
        2130903748,
        2130903749,
        2130903750,
        2130903751,
        2130903752,
        2130903753,
        2130903754,
        2130903755,
        2130903756,
        2130903757,
        2130903758,
        2130903759,
        2130903761,
        2130903762,
        2130903763,
        2130903764,
        2130903765,
        2130903766,
        2130903767,
        2130903768,
        2130903769,
        2130903770,
        2130903771,
        2130903772,
        2130903773,
        2130903774,
        2130903775,
        2130903776,
        2130903777,
        2130903778,
        2130903779,
        2130903780,
        2130903781,
        2130903782,
        2130903784,
        2130903785,
        2130903786,
        2130903787,
        2130903789,
        2130903790,
        2130903791,
        2130903792,
        2130903793,
        2130903794,
        2130903795,
        2130903796,
        2130903797,
        2130903800,
        2130903805,
        2130903949,
        2130903950,
        2130903994,
        2130904001,
        2130904006,
        2130904020,
        2130904118,
        2130904323,
        2130904325,
    };

    public static int[] styleable43 = {
        2130903725,
        2130904128,
    };

    public static int[] styleable44 = {
        16842931,
        2130903737,
        2130903738,
        2130903739,
        2130903788,
        2130903798,
        2130903799,
    };

    public static int[] styleable45 = {
        2130903102,
        2130903449,
        2130903450,
        2130903451,
        2130903452,
        2130903453,
        2130903454,
        2130903456,
        2130903457,
        2130903458,
        2130903897,
    };

    public static int[] styleable46 = {
        2130903100,
        2130903101,
        2130903143,
        2130903336,
        2130903491,
        2130903623,
        2130904099,
        2130904251,
    };

    /**
     * styleable47 holds only 2130903507. That id recurs elsewhere, at position 12 of styleable1, 3
     * of styleable11, 2 of styleable100 and 6 of styleable121.
     */
    public static int[] styleable47 = {
        2130903507,
    };

    public static int[] styleable48 = {
        2130903327,
        2130903507,
        2130903546,
        2130903547,
        2130903648,
        2130904078,
        2130904082,
    };

    public static int[] styleable49 = {
        2130903147,
        2130903148,
    };

    public static int[] styleable50 = {
        16842766,
        2130903124,
        2130903125,
        2130903162,
        2130903507,
        2130903524,
        2130903561,
        2130903562,
        2130903648,
        2130903660,
        2130903888,
        2130904015,
        2130904040,
        2130904060,
        2130904068,
        2130904078,
        2130904332,
    };

    public static int[] styleable51 = {
        2130903147,
    };

    public static int[] styleable52 = {
        2130903714,
        2130903811,
    };

    public static int[] styleable53 = {
        2130903609,
        2130903610,
        2130903611,
        2130903612,
        2130903613,
        2130903614,
        2130903615,
    };

    public static int[] styleable54 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903607,
        2130903616,
        2130903617,
        2130903618,
        2130904330,
    };

    public static int[] styleable55 = {
        16843017,
        16843264,
        2130903621,
    };

    /**
     * styleable57 is styleable56 without its middle entry. So 16842961 is at position 1 here but
     * at position 2 in styleable57's neighbour styleable56.
     */
    public static int[] styleable56 = {
        16842755,
        16842960,
        16842961,
    };

    public static int[] styleable57 = {
        16842755,
        16842961,
    };

    public static int[] styleable58 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051,
    };

    public static int[] styleable59 = {
        16843173,
        16844052,
    };

    public static int[] styleable60 = {
        2130903091,
        2130903159,
        2130903181,
        2130903423,
        2130903444,
        2130903675,
        2130903676,
        2130903677,
        2130903678,
        2130903976,
        2130904042,
        2130904043,
        2130904044,
        2130904346,
    };

    public static int[] styleable61 = {
        2130903833,
        2130903834,
        2130903835,
        2130903978,
        2130903980,
        2130903981,
        2130903983,
        2130903985,
    };

    public static int[] styleable62 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903448,
        2130903622,
        2130903949,
        2130903951,
        2130904321,
        2130904323,
        2130904325,
    };

    /**
     * styleable63 and styleable65 share their first 16 entries. At position 16 they differ:
     * styleable63 holds 2130904348 and styleable65 holds 2130904347, and their tails stay offset
     * by one id from there on.
     */
    public static int[] styleable63 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903448,
        2130903622,
        2130903949,
        2130903951,
        2130904323,
        2130904325,
        2130904348,
        2130904349,
        2130904350,
        2130904351,
        2130904352,
    };

    public static int[] styleable64 = {
        2130903448,
        2130903486,
        2130903622,
        2130903723,
        2130903951,
        2130903994,
        2130903996,
        2130903997,
        2130903998,
        2130903999,
        2130904092,
        2130904323,
    };

    public static int[] styleable65 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903448,
        2130903622,
        2130903949,
        2130903951,
        2130904323,
        2130904325,
        2130904347,
        2130904348,
        2130904349,
        2130904350,
        2130904351,
    };

    public static int[] styleable66 = {
        2130903622,
        2130903951,
        2130903952,
        2130903953,
        2130903968,
        2130903970,
        2130903971,
        2130904327,
        2130904328,
        2130904329,
        2130904341,
        2130904342,
        2130904343,
    };

    public static int[] styleable67 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130903144,
        2130903145,
        2130903146,
        2130903267,
        2130903404,
        2130903405,
        2130903637,
        2130903742,
        2130903743,
        2130903744,
        2130903745,
        2130903746,
        2130903747,
        2130903748,
        2130903749,
        2130903750,
        2130903751,
        2130903752,
        2130903753,
        2130903754,
        2130903755,
        2130903756,
        2130903757,
        2130903758,
        2130903759,
        2130903760,
        2130903761,
        2130903762,
        2130903763,
        2130903764,
        2130903765,
        2130903766,
        2130903767,
        2130903768,
        2130903769,
        2130903770,
        2130903771,
        2130903772,
        2130903773,
        2130903774,
        2130903775,
        2130903777,
        2130903778,
        2130903779,
        2130903780,
        2130903781,
        2130903782,
        2130903783,
        2130903784,
        2130903785,
        2130903786,
        2130903787,
        2130903789,
        2130903790,
        2130903791,
        2130903792,
        2130903793,
        2130903794,
        2130903795,
        2130903796,
        2130903797,
        2130903800,
        2130903805,
        2130903887,
        2130903892,
        2130903898,
        2130903902,
    };

    public static int[] styleable68 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130903475,
        2130903480,
        2130903893,
        2130904076,
    };

    public static int[] styleable69 = {
        16842931,
        16842996,
        16842997,
        16843137,
    };

    public static int[] styleable70 = {
        2130903679,
        2130903683,
        2130904317,
    };

    public static int[] styleable71 = {
        16843436,
        16843437,
    };

    public static int[] styleable72 = {
        2130903117,
        2130903118,
        2130903119,
        2130903120,
        2130903124,
    };

    public static int[] styleable73 = {
        2130903836,
        2130903837,
        2130903838,
        2130903839,
        2130903840,
        2130903841,
    };

    public static int[] styleable74 = {
        16843296,
        16843916,
        2130903499,
        2130904085,
        2130904086,
        2130904087,
        2130904088,
    };

    /**
     * styleable75 has 22 entries. Fields cover 0 to 16 and 19 to 21; positions 17 and 18 have
     * none.
     */
    public static int[] styleable75 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130903124,
        2130903125,
        2130903432,
        2130903507,
        2130903661,
        2130903663,
        2130903664,
        2130903665,
        2130903667,
        2130903668,
        2130904040,
        2130904060,
        2130904068,
        2130904131,
        2130904132,
        2130904294,
    };

    public static int[] styleable76 = {
        16842766,
        2130903272,
        2130904057,
        2130904091,
    };

    public static int[] styleable77 = {
        16843277,
        2130903124,
        2130903459,
        2130903460,
        2130903461,
        2130903462,
        2130903964,
        2130904025,
        2130904363,
        2130904364,
        2130904365,
    };

    /**
     * styleable78 has ten entries, and there is a field for each, 0 through 9.
     */
    public static int[] styleable78 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130903695,
        2130903707,
        2130903708,
        2130903715,
        2130903716,
        2130903721,
    };

    public static int[] styleable79 = {
        16843237,
        2130903202,
        2130903274,
        2130903276,
        2130903277,
        2130903278,
        2130903279,
        2130904040,
        2130904060,
        2130904068,
        2130904122,
        2130904131,
        2130904132,
    };

    /**
     * styleable80 has eleven entries. Every position has a field except 5, whose value is also
     * held by styleable83.
     */
    public static int[] styleable80 = {
        16843015,
        2130903187,
        2130903189,
        2130903191,
        2130903192,
        2130903197,
        2130903266,
        2130903281,
        2130903525,
        2130903532,
        2130904334,
    };

    public static int[] styleable81 = {
        2130904123,
        2130904124,
    };

    public static int[] styleable82 = {
        2130903476,
        2130903478,
        2130903479,
        2130903481,
        2130903732,
    };

    public static int[] styleable83 = {
        2130903197,
        2130904334,
    };

    /**
     * The pair 2130904060, 2130904068 appears side by side in several arrays: positions 3–4 of
     * styleable23, 17–18 of styleable75, 21–22 of styleable24, 37–38 of styleable30 and 62–63 of
     * styleable133. In all five of those arrays the second position of the pair has no field.
     */
    public static int[] styleable84 = {
        2130904060,
        2130904068,
    };

    public static int[] styleable85 = {
        2130904255,
        2130904256,
        2130904257,
        2130904258,
        2130904312,
        2130904313,
        2130904314,
    };

    public static int[] styleable86 = {
        16843958,
        16844159,
        2130903810,
    };

    public static int[] styleable87 = {
        16842804,
        16844159,
        2130903810,
    };

    public static int[] styleable88 = {
        2130903124,
        2130903315,
        2130903724,
    };

    public static int[] styleable89 = {
        2130903829,
        2130903831,
        2130903958,
        2130904140,
        2130904280,
    };

    public static int[] styleable90 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };

    public static int[] styleable91 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130903055,
        2130903075,
        2130903077,
        2130903090,
        2130903408,
        2130903667,
        2130903668,
        2130903966,
        2130904074,
        2130904302,
    };

    public static int[] styleable92 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130904014,
        2130904133,
    };

    public static int[] styleable93 = {
        2130903903,
        2130903904,
        2130903905,
        2130903906,
        2130903907,
        2130903908,
    };

    public static int[] styleable94 = {
        2130903092,
        2130903095,
        2130903486,
        2130903948,
        2130903950,
        2130903994,
        2130904018,
        2130904019,
        2130904020,
        2130904323,
    };

    public static int[] styleable95 = {
        2130903969,
        2130903972,
    };

    public static int[] styleable96 = {
        2130903098,
        2130903445,
        2130903734,
        2130903909,
        2130903949,
        2130904079,
    };

    public static int[] styleable97 = {
        2130903463,
        2130903735,
    };

    public static int[] styleable98 = {
        2130904182,
        2130904183,
        2130904184,
    };

    public static int[] styleable99 = {
        16843093,
        16843097,
        16843173,
        2130903832,
        2130904060,
    };

    /**
     * styleable100 has 16 entries, and fields name all of them, 0 through 15.
     */
    public static int[] styleable100 = {
        2130903078,
        2130903124,
        2130903507,
        2130903693,
        2130903694,
        2130903699,
        2130903700,
        2130903704,
        2130903705,
        2130903706,
        2130903718,
        2130903719,
        2130903720,
        2130903721,
        2130903729,
        2130903894,
    };

    public static int[] styleable101 = {
        2130903641,
        2130903702,
        2130903896,
        2130903978,
        2130903983,
        2130903985,
        2130904060,
        2130904068,
    };

    public static int[] styleable102 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130903165,
        2130903478,
        2130903479,
        2130903497,
        2130903507,
        2130903641,
        2130903694,
        2130903696,
        2130903698,
        2130903699,
        2130903700,
        2130903701,
        2130903706,
        2130903707,
        2130903708,
        2130903709,
        2130903710,
        2130903711,
        2130903712,
        2130903713,
        2130903717,
        2130903719,
        2130903721,
        2130903722,
        2130903894,
        2130904060,
        2130904068,
        2130904134,
        2130904135,
        2130904136,
        2130904137,
        2130904303,
    };

    public static int[] styleable103 = {
        2130903312,
        2130904181,
    };

    public static int[] styleable104 = {
        2130903104,
        2130903483,
        2130903484,
        2130903485,
        2130903809,
        2130903883,
        2130903891,
        2130903954,
        2130903962,
        2130903974,
        2130904041,
        2130904103,
        2130904104,
        2130904105,
        2130904106,
        2130904107,
        2130904304,
        2130904305,
        2130904306,
    };

    public static int[] styleable105 = {
        16843126,
        16843465,
        2130903975,
    };

    public static int[] styleable106 = {
        2130904119,
    };

    public static int[] styleable107 = {
        16842972,
        16843551,
        2130903776,
        2130903949,
        2130904344,
    };

    public static int[] styleable108 = {
        2130903864,
    };

    public static int[] styleable109 = {
        2130903900,
        2130904335,
    };

    public static int[] styleable110 = {
        2130903977,
        2130903984,
    };

    public static int[] styleable111 = {
        16842948,
        16842987,
        16842993,
        2130903563,
        2130903564,
        2130903565,
        2130903566,
        2130903567,
        2130903736,
        2130904039,
        2130904098,
        2130904109,
    };

    public static int[] styleable112 = {
        2130903688,
    };

    public static int[] styleable113 = {
        2130903154,
    };

    public static int[] styleable114 = {
        16842804,
        16843087,
        16843088,
        2130903124,
        2130903464,
        2130903466,
        2130903507,
        2130903620,
        2130903649,
        2130903958,
        2130904131,
        2130904132,
        2130904278,
    };

    public static int[] styleable115 = {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130903093,
        2130903094,
        2130903107,
        2130903114,
        2130903124,
        2130903317,
        2130903398,
        2130903465,
        2130903625,
        2130903641,
        2130903649,
        2130903669,
        2130903733,
        2130904021,
        2130904022,
        2130904050,
        2130904051,
        2130904052,
        2130904138,
        2130904147,
        2130904333,
        2130904345,
    };

    /**
     * styleable116's ten ascending ids skip 2130903432, so positions 0 to 4 hold 2130903427 to
     * 2130903431 and position 5 jumps to 2130903433.
     */
    public static int[] styleable116 = {
        2130903427,
        2130903428,
        2130903429,
        2130903430,
        2130903431,
        2130903433,
        2130903434,
        2130903435,
        2130903436,
        2130903437,
    };

    public static int[] styleable117 = {
        2130903415,
        2130903416,
        2130903417,
        2130903418,
        2130903419,
        2130903420,
        2130903421,
        2130904060,
        2130904068,
        2130904131,
        2130904132,
    };

    public static int[] styleable118 = {
        16843039,
        16843040,
        16843840,
        2130903124,
        2130903149,
        2130903426,
        2130904060,
        2130904068,
    };

    public static int[] styleable119 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130903638,
        2130903639,
        2130903727,
        2130903728,
        2130903901,
        2130904252,
        2130904253,
        2130904254,
        2130904259,
        2130904260,
        2130904261,
        2130904265,
        2130904266,
        2130904267,
        2130904268,
        2130904269,
        2130904273,
        2130904274,
        2130904275,
        2130904308,
        2130904309,
        2130904310,
        2130904315,
        2130904316,
        2130904317,
    };

    public static int[] styleable120 = {
        2130904094,
        2130904095,
        2130904096,
    };

    /**
     * styleable121 has ten entries. It holds the same 2130904060 and 2130904068 pair at positions
     * 8 and 9, and here both positions have fields.
     */
    public static int[] styleable121 = {
        16843039,
        2130903076,
        2130903096,
        2130903121,
        2130903124,
        2130903125,
        2130903507,
        2130903884,
        2130904060,
        2130904068,
    };

    public static int[] styleable122 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130904009,
    };

    public static int[] styleable123 = {
        16842960,
        2130903406,
    };

    public static int[] styleable124 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    public static int[] styleable125 = {
        16843161,
    };

    public static int[] styleable126 = {
        2130903467,
    };

    public static int[] styleable127 = {
        16843044,
        16843045,
        16843074,
        2130904080,
        2130904102,
        2130904148,
        2130904149,
        2130904151,
        2130904262,
        2130904263,
        2130904264,
        2130904307,
        2130904319,
        2130904320,
    };

    public static int[] styleable128 = {
        2130904334,
    };

    public static int[] styleable129 = {
        16842754,
        16842994,
        16843087,
    };

    /**
     * styleable130 has 27 ascending ids from 2130904152 to 2130904180. 2130904174 and 2130904177
     * are absent, so from position 22 onward K no longer maps to 2130904152 plus K.
     */
    public static int[] styleable130 = {
        2130904152,
        2130904153,
        2130904154,
        2130904155,
        2130904156,
        2130904157,
        2130904158,
        2130904159,
        2130904160,
        2130904161,
        2130904162,
        2130904163,
        2130904164,
        2130904165,
        2130904166,
        2130904167,
        2130904168,
        2130904169,
        2130904170,
        2130904171,
        2130904172,
        2130904173,
        2130904175,
        2130904176,
        2130904178,
        2130904179,
        2130904180,
    };

    /**
     * styleable131 has 16 entries, twelve small ids followed by four larger ones.
     */
    public static int[] styleable131 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130903608,
        2130903617,
        2130904185,
        2130904240,
    };

    public static int[] styleable132 = {
        2130904235,
    };

    /**
     * styleable133 has 74 entries, positions 0 to 73. Fields exist for every position except 62
     * and 63.
     */
    public static int[] styleable133 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130903170,
        2130903171,
        2130903172,
        2130903173,
        2130903174,
        2130903175,
        2130903176,
        2130903177,
        2130903178,
        2130903179,
        2130903180,
        2130903438,
        2130903439,
        2130903440,
        2130903441,
        2130903442,
        2130903443,
        2130903446,
        2130903447,
        2130903514,
        2130903515,
        2130903516,
        2130903517,
        2130903518,
        2130903519,
        2130903520,
        2130903521,
        2130903526,
        2130903527,
        2130903528,
        2130903529,
        2130903530,
        2130903531,
        2130903533,
        2130903534,
        2130903537,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903652,
        2130903653,
        2130903654,
        2130903655,
        2130903989,
        2130903990,
        2130903991,
        2130903992,
        2130903993,
        2130904002,
        2130904003,
        2130904004,
        2130904011,
        2130904012,
        2130904013,
        2130904060,
        2130904068,
        2130904111,
        2130904112,
        2130904113,
        2130904114,
        2130904115,
        2130904116,
        2130904117,
        2130904144,
        2130904145,
        2130904146,
    };

    /**
     * styleable134 has three entries, and fields 0 to 2 cover all of them.
     */
    public static int[] styleable134 = {
        16842804,
        2130903522,
        2130903523,
    };

    public static int[] styleable135 = {
        16842927,
        16843072,
        2130903188,
        2130903325,
        2130903326,
        2130903409,
        2130903410,
        2130903411,
        2130903412,
        2130903413,
        2130903414,
        2130903828,
        2130903830,
        2130903885,
        2130903894,
        2130903956,
        2130903957,
        2130904009,
        2130904139,
        2130904141,
        2130904142,
        2130904279,
        2130904283,
        2130904284,
        2130904285,
        2130904286,
        2130904287,
        2130904288,
        2130904290,
        2130904291,
    };

    public static int[] styleable136 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130903124,
        2130904077,
    };

    public static int[] styleable137 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130904321,
    };

    public static int[] styleable138 = {
        16842960,
        2130903113,
        2130903402,
        2130903403,
        2130903502,
        2130903735,
        2130903946,
        2130903994,
        2130904110,
        2130904322,
        2130904324,
    };

    public static int[] styleable139 = {
        2130903406,
        2130904034,
        2130904035,
        2130904036,
        2130904037,
    };

    public static int[] styleable140 = {
        16842752,
        16842970,
        2130903979,
        2130903982,
        2130904250,
    };

    public static int[] styleable141 = {
        16842964,
        2130903124,
        2130903125,
    };

    /**
     * styleable142 holds only 16842948. That value is position 0 of styleable39, styleable40,
     * styleable42 and styleable67, and position 1 of styleable68.
     */
    public static int[] styleable142 = {
        16842948,
    };

    /**
     * styleable143 is the last array. Its first id, 16842960, also leads styleable9, styleable123
     * and styleable138, and is position 1 of styleable39, styleable42 and styleable56.
     */
    public static int[] styleable143 = {
        16842960,
        16842994,
        16842995,
    };

}
