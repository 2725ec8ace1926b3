package com.norvovo.steelsections;

public class cSectionProperties {

    // Properties -----------------------------------------------------------------

    public final String Units() {
        return this.mUnits;
    }

    public final void Units(String Value) {
        this.mUnits = Value;
    }

    // The section designation; setting it also sets the descriptor, shape and type
    public String ID() {
        return this.m_ID;
    }

    /**
     * The stored ID is either the value given or "invalid section". It also sets descriptor, shape
     * and type through SectionTypeData.
     */
    public void ID(String Value) {
        this.m_ID = Value;
        // The descriptor lookup runs on the raw value, so any text containing a known code, such
        // as "310UC118", counts as valid.
        if (!this.SectionTypeData(Value)) {
            this.m_ID = "invalid section";
        } else {
            this.m_ID = Value;
        }
    }

    // Same as the above
    public final String UserDescription() {
        // Reads the same field as ID.
        return this.m_ID;
    }

    /**
     * Writes the same field as ID but skips the descriptor lookup, so shape and type are left as
     * they were.
     */
    public final void UserDescription(String Value) {
        this.m_ID = Value;
    }

    // The section shape code, e.g. "I", "[", "[]", "O" or "L"
    public String Shape() {
        return this.m_Shape;
    }

    public void Shape(String Value) {
        this.m_Shape = Value;
    }

    /* The section type reference, e.g. 0 for I sections, 2 for circular hollow sections,
     3 for channels and 4 for rectangular hollow sections */
    public final int SectionType() {
        return this.m_Type;
    }

    public final void SectionType(int Value) {
        this.m_Type = Value;
    }

    /* The section designation code, e.g. "UB" or "PFC" */
    public final String Descriptor() {
        return this.m_Descriptor;
    }

    public final void Descriptor(String Value) {
        this.m_Descriptor = Value;
    }

    /* To work out if it is a normal rolled section or a fabricated or cold formed section */
    public final boolean Fabricated() {
        return this.m_Fabricated;
    }

    public final void Fabricated(boolean Value) {
        this.m_Fabricated = Value;
    }

    // The depth
    public final double Depth() {
        return this.m_Depth;
    }

    public final void Depth(double Value) {
        this.m_Depth = Value;
    }

    // The flange width
    public final double Bflange() {
        return this.m_BF;
    }

    public final void Bflange(double Value) {
        this.m_BF = Value;
    }

    // The first flange width when they are not equal in size
    public final double Bflange1() {
        return this.m_BF1;
    }

    public final void Bflange1(double Value) {
        this.m_BF1 = Value;
    }

    // The second flange width when they are not equal in size
    public final double Bflange2() {
        return this.m_BF2;
    }

    public final void Bflange2(double Value) {
        this.m_BF2 = Value;
    }

    // The flange thickness
    public final double Tflange() {
        return this.m_TF;
    }

    public final void Tflange(double Value) {
        this.m_TF = Value;
    }

    // The flange 1 (top) thickness when they are not equal in size
    public final double Tflange1() {
        return this.m_TF1;
    }

    public final void Tflange1(double Value) {
        this.m_TF1 = Value;
    }

    // The flange 2 (bottom) thickness when they are not equal in size
    public final double Tflange2() {
        return this.m_TF2;
    }

    public final void Tflange2(double Value) {
        this.m_TF2 = Value;
    }

    // The web thickness
    public final double tweb() {
        return this.m_tw;
    }

    public final void tweb(double Value) {
        this.m_tw = Value;
    }

    // The web/flange root radius
    public final double Radius() {
        return this.m_radius;
    }

    public final void Radius(double Value) {
        this.m_radius = Value;
    }

    // The gross area
    public final double Area() {
        return this.m_Area;
    }

    public final void Area(double Value) {
        this.m_Area = Value;
    }

    // The major axis second moment of area
    public final double Ixx() {
        return this.m_Ixx;
    }

    public final void Ixx(double Value) {
        this.m_Ixx = Value;
    }

    // The minor axis second moment of area
    public final double Iyy() {
        return this.m_Iyy;
    }

    public final void Iyy(double Value) {
        this.m_Iyy = Value;
    }

    // The major axis radius of gyration
    public final double rxx() {
        return this.m_rxx;
    }

    public final void rxx(double Value) {
        this.m_rxx = Value;
    }

    // The minor axis radius of gyration
    public final double ryy() {
        return this.m_ryy;
    }

    public final void ryy(double Value) {
        this.m_ryy = Value;
    }

    /* The effective radius of gyration about the minor axis used for lateral buckling */
    public final double rt() {
        return this.m_rt;
    }

    public final void rt(double Value) {
        this.m_rt = Value;
    }

    // The effective radius of gyration about the minor axis (Y-axis) for an unsymmetrical channel shape, in compression
    public final double rsc_y() {
        return this.m_rsc_y;
    }

    public final void rsc_y(double Value) {
        this.m_rsc_y = Value;
    }

    /* Height of the major axis centroid above the bottom edge */
    public final double xbar() {
        return this.m_Xbar;
    }

    public final void xbar(double Value) {
        this.m_Xbar = Value;
    }

    /* Distance of the minor axis centroid from the side edge */
    public final double ybar() {
        return this.m_Ybar;
    }

    public final void ybar(double Value) {
        this.m_Ybar = Value;
    }

    // The effective area
    public final double AreaEffective() {
        return this.m_AreaEff;
    }

    public final void AreaEffective(double Value) {
        this.m_AreaEff = Value;
    }

    // The x co-ordinate of the centroid
    public final double Cx() {
        return this.m_cx;
    }

    public final void Cx(double Value) {
        this.m_cx = Value;
    }

    // The y co-ordinate of the centroid
    public final double Cy() {
        return this.m_cy;
    }

    public final void Cy(double Value) {
        this.m_cy = Value;
    }

    // The product of inertia
    public final double Ixy() {
        return this.m_Ixy;
    }

    public final void Ixy(double Value) {
        this.m_Ixy = Value;
    }

    /* The second moment of area about the major principal axis (u-u) */
    public final double Iuu() {
        return this.m_Iuu;
    }

    public final void Iuu(double Value) {
        this.m_Iuu = Value;
    }

    /* The second moment of area about the minor principal axis (v-v) */
    public final double Ivv() {
        return this.m_Ivv;
    }

    public final void Ivv(double Value) {
        this.m_Ivv = Value;
    }

    /* The radius of gyration about the major principal axis (u-u) */
    public final double ruu() {
        return this.m_ruu;
    }

    public final void ruu(double Value) {
        this.m_ruu = Value;
    }

    /* The radius of gyration about the minor principal axis (v-v) */
    public final double rvv() {
        return this.m_rvv;
    }

    public final void rvv(double Value) {
        this.m_rvv = Value;
    }

    // The angle to the principal axes (for angles)
    public final double Theta() {
        return this.m_Theta;
    }

    public final void Theta(double Value) {
        this.m_Theta = Value;
    }

    // The smaller of Zxxtop and Zxxbot
    public final double Zxx() {
        return this.m_Zxx;
    }

    public final void Zxx(double Value) {
        this.m_Zxx = Value;
    }

    // The elastic section modulus with respect to the top side of the major axis
    public final double Zxxt() {
        return this.m_Zxxt;
    }

    public final void Zxxt(double Value) {
        this.m_Zxxt = Value;
    }

    //  The elastic section modulus with respect to the bottom of the major axis
    public final double Zxxb() {
        return this.m_Zxxb;
    }

    public final void Zxxb(double Value) {
        this.m_Zxxb = Value;
    }

    // The smaller of Zyyleft and Zyyright
    public final double Zyy() {
        return this.m_Zyy;
    }

    public final void Zyy(double Value) {
        this.m_Zyy = Value;
    }

    // The elastic section modulus with respect to minor axis, left side
    public final double Zyyl() {
        return this.m_Zyyl;
    }

    public final void Zyyl(double Value) {
        this.m_Zyyl = Value;
    }

    // The elastic section modulus with respect to minor axis, right side
    public final double Zyyr() {
        return this.m_Zyyr;
    }

    public final void Zyyr(double Value) {
        this.m_Zyyr = Value;
    }

    // The plastic section modulus with respect to major axis
    public final double Sxx() {
        return this.m_Sxx;
    }

    public final void Sxx(double Value) {
        this.m_Sxx = Value;
    }

    // The plastic section modulus with respect to minor axis
    public final double Syy() {
        return this.m_Syy;
    }

    public final void Syy(double Value) {
        this.m_Syy = Value;
    }

    /* The elastic section modulus about the x axis to the top of an angle */
    public final double Zxx1() {
        return this.m_Zxx1;
    }

    public final void Zxx1(double Value) {
        this.m_Zxx1 = Value;
    }

    /* The elastic section modulus about the x axis to the bottom of an angle */
    public final double Zxx2() {
        return this.m_Zxx2;
    }

    public final void Zxx2(double Value) {
        this.m_Zxx2 = Value;
    }

    /* The elastic section modulus about the y axis to the back of the vertical leg of an angle */
    public final double Zyy1() {
        return this.m_Zyy1;
    }

    public final void Zyy1(double Value) {
        this.m_Zyy1 = Value;
    }

    /* The elastic section modulus about the y axis to the tip of the horizontal leg of an angle */
    public final double Zyy2() {
        return this.m_Zyy2;
    }

    public final void Zyy2(double Value) {
        this.m_Zyy2 = Value;
    }

    /* The section modulus about the major principal axis (u-u) to the tip of the vertical leg */
    public final double Zuu1() {
        return this.m_Zuu1;
    }

    public final void Zuu1(double Value) {
        this.m_Zuu1 = Value;
    }

    /* The section modulus about the major principal axis (u-u) to the tip of the horizontal leg */
    public final double Zuu2() {
        return this.m_Zuu2;
    }

    public final void Zuu2(double Value) {
        this.m_Zuu2 = Value;
    }

    /* The section modulus about the major principal axis (u-u) to the heel */
    public final double Zuu3() {
        return this.m_Zuu3;
    }

    public final void Zuu3(double Value) {
        this.m_Zuu3 = Value;
    }

    /* The section modulus about the minor principal axis (v-v) to the tip of the vertical leg */
    public final double Zvv1() {
        return this.m_Zvv1;
    }

    public final void Zvv1(double Value) {
        this.m_Zvv1 = Value;
    }

    /* The section modulus about the minor principal axis (v-v) to the tip of the horizontal leg */
    public final double Zvv2() {
        return this.m_Zvv2;
    }

    public final void Zvv2(double Value) {
        this.m_Zvv2 = Value;
    }

    /* The section modulus about the minor principal axis (v-v) to the heel */
    public final double Zvv3() {
        return this.m_Zvv3;
    }

    public final void Zvv3(double Value) {
        this.m_Zvv3 = Value;
    }

    /* Second moment of area around the major axis, defined as the axis
     perpendicular to the web, i.e. X-axis */
    public final double Imajor() {
        // Shares m_Ixx with Ixx(), so setting either changes both. The other major/minor aliases
        // below follow the same pattern.
        return this.m_Ixx;
    }

    public final void Imajor(double Value) {
        this.m_Ixx = Value;
    }

    /* Second moment of area around the minor axis, defined as the axis
     parallel to the web, i.e. Y-axis */
    public final double Iminor() {
        return this.m_Iyy;
    }

    public final void Iminor(double Value) {
        this.m_Iyy = Value;
    }

    // Radius of gyration around the major axis
    public final double rmajor() {
        return this.m_rxx;
    }

    public final void rmajor(double Value) {
        this.m_rxx = Value;
    }

    // Radius of gyration around the minor axis
    public final double rminor() {
        return this.m_ryy;
    }

    public final void rminor(double Value) {
        this.m_ryy = Value;
    }

    // Distance to the major axis centroid
    public final double Majorbar() {
        return this.m_Xbar;
    }

    public final void Majorbar(double Value) {
        this.m_Xbar = Value;
    }

    // Distance to the minor axis centroid
    public final double Minorbar() {
        return this.m_Ybar;
    }

    public final void Minorbar(double Value) {
        this.m_Ybar = Value;
    }

    // The smaller of Zmajortop and Zmajorbot
    public final double Zmajor() {
        return this.m_Zxx;
    }

    public final void Zmajor(double Value) {
        this.m_Zxx = Value;
    }

    // The elastic section modulus with respect to the top side of the major axis
    public final double ZmajorTop() {
        return this.m_Zxxt;
    }

    public final void ZmajorTop(double Value) {
        this.m_Zxxt = Value;
    }

    //  The elastic section modulus with respect to the bottom of the major axis
    public final double ZmajorBot() {
        return this.m_Zxxb;
    }

    public final void ZmajorBot(double Value) {
        this.m_Zxxb = Value;
    }

    // The smaller of ZminorLeft and ZminorRight
    public final double Zminor() {
        return this.m_Zyy;
    }

    public final void Zminor(double Value) {
        this.m_Zyy = Value;
    }

    // The elastic section modulus with respect to minor axis, left side
    public final double ZminorLeft() {
        return this.m_Zyyl;
    }

    public final void ZminorLeft(double Value) {
        this.m_Zyyl = Value;
    }

    // The elastic section modulus with respect to minor axis, right side
    public final double ZminorRight() {
        return this.m_Zyyr;
    }

    public final void ZminorRight(double Value) {
        this.m_Zyyr = Value;
    }

    // The plastic section modulus with respect to major axis
    public final double Smajor() {
        return this.m_Sxx;
    }

    public final void Smajor(double Value) {
        this.m_Sxx = Value;
    }

    // The plastic section modulus with respect to minor axis
    public final double Sminor() {
        return this.m_Syy;
    }

    public final void Sminor(double Value) {
        this.m_Syy = Value;
    }

    /* The elastic section modulus (European notation) with respect to the major axis */
    public final double Wely() {
        // The European names read and write the same fields as Zxx, Zyy, Sxx and Syy.
        return this.m_Zxx;
    }

    public final void Wely(double Value) {
        this.m_Zxx = Value;
    }

    /* The elastic section modulus (European notation) with respect to the minor axis */
    public final double Welz() {
        return this.m_Zyy;
    }

    public final void Welz(double Value) {
        this.m_Zyy = Value;
    }

    // The elastic section modulus (European notation), left side
    public final double WelzLeft() {
        return this.m_Zyyl;
    }

    public final void WelzLeft(double Value) {
        this.m_Zyyl = Value;
    }

    // The elastic section modulus (European notation), right side
    public final double WelzRight() {
        return this.m_Zyyr;
    }

    public final void WelzRight(double Value) {
        this.m_Zyyr = Value;
    }

    /* The plastic section modulus (European notation) with respect to the major axis */
    public final double Wply() {
        return this.m_Sxx;
    }

    public final void Wply(double Value) {
        this.m_Sxx = Value;
    }

    /* The plastic section modulus (European notation) with respect to the minor axis */
    public final double Wplz() {
        return this.m_Syy;
    }

    public final void Wplz(double Value) {
        this.m_Syy = Value;
    }

    // The St. Venant torsional constant
    public final double Jtorsion() {
        return this.m_Jtorsion;
    }

    public final void Jtorsion(double Value) {
        this.m_Jtorsion = Value;
    }

    // The warping constant
    public final double Iwarping() {
        return this.m_Iwarping;
    }

    public final void Iwarping(double Value) {
        this.m_Iwarping = Value;
    }

    // The web stiffener spacing for a plate girder
    public final double WebStiffenerCentres() {
        return this.mWebStiffenerCentres;
    }

    public final void WebStiffenerCentres(double Value) {
        this.mWebStiffenerCentres = Value;
    }

    // The effective area for local buckling
    public final double EffArea() {
        return this.mEffArea;
    }

    public final void EffArea(double Value) {
        this.mEffArea = Value;
    }

    // The effective major second moment of area for local buckling
    public final double EffIxx() {
        return this.mEffIxx;
    }

    public final void EffIxx(double Value) {
        this.mEffIxx = Value;
    }

    // The effective minor second moment of area for local buckling
    public final double EffIyy() {
        return this.mEffIyy;
    }

    public final void EffIyy(double Value) {
        this.mEffIyy = Value;
    }

    // The effective major elastic section modulus for local buckling
    public final double EffZxx() {
        return this.mEffZxx;
    }

    public final void EffZxx(double Value) {
        this.mEffZxx = Value;
    }

    // The effective minor elastic section modulus for local buckling
    public final double EffZyy() {
        return this.mEffZyy;
    }

    public final void EffZyy(double Value) {
        this.mEffZyy = Value;
    }

    // The effective major plastic section modulus for local buckling
    public final double EffSxx() {
        return this.mEffSxx;
    }

    public final void EffSxx(double Value) {
        this.mEffSxx = Value;
    }

    // The effective minor plastic section modulus for local buckling
    public final double EffSyy() {
        return this.mEffSyy;
    }

    public final void EffSyy(double Value) {
        this.mEffSyy = Value;
    }

    // The effective major elastic section modulus for local buckling
    public final double Weffy() {
        // Shares mEffZxx with EffZxx.
        return this.mEffZxx;
    }

    public final void Weffy(double Value) {
        this.mEffZxx = Value;
    }

    // The effective minor elastic section modulus for local buckling
    public final double Weffz() {
        return this.mEffZyy;
    }

    public final void Weffz(double Value) {
        this.mEffZyy = Value;
    }

    // The section class for local buckling
    public final double SectionClass() {
        return this.mSectionClass;
    }

    public final void SectionClass(double Value) {
        this.mSectionClass = Value;
    }

    // The section class for compression local buckling
    public final double SectionClassAxial() {
        return this.mSectionClassAxial;
    }

    public final void SectionClassAxial(double Value) {
        this.mSectionClassAxial = Value;
    }

    // Section class for bending about the major axis
    public final double SectionClassMajor() {
        return this.mSectionClassMajor;
    }

    public final void SectionClassMajor(double Value) {
        this.mSectionClassMajor = Value;
    }

    // Section class for bending about the minor axis
    public final double SectionClassMinor() {
        return this.mSectionClassMinor;
    }

    public final void SectionClassMinor(double Value) {
        this.mSectionClassMinor = Value;
    }

    /* Shear centre position of a symmetric channel, measured along the minor axis */
    public final double ShearCentreChannelMajor() {
        return this.m_SymChannelShearCentreMaj;
    }

    public final void ShearCentreChannelMajor(double Value) {
        this.m_SymChannelShearCentreMaj = Value;
    }

    // Which flange is in compression
    public final int CompressionFlangeIs() {
        return this.mCompressionFlangeIs;
    }

    public final void CompressionFlangeIs(int Value) {
        this.mCompressionFlangeIs = Value;
    }

    // True when the I section has unequal flanges
    public final boolean IsSingleSymmetricI() {
        return this.mIsSingleSymmetricI;
    }

    public final void IsSingleSymmetricI(boolean Value) {
        this.mIsSingleSymmetricI = Value;
    }

    /* Twice the distance from the elastic neutral axis to the inside face of the first flange */
    public final double AISC2005_hc1() {
        return this.mAISC2005_hc1;
    }

    public final void AISC2005_hc1(double Value) {
        this.mAISC2005_hc1 = Value;
    }

    /* Twice the distance from the elastic neutral axis to the inside face of the second flange */
    public final double AISC2005_hc2() {
        return this.mAISC2005_hc2;
    }

    public final void AISC2005_hc2(double Value) {
        this.mAISC2005_hc2 = Value;
    }

    /* Twice the distance from the plastic neutral axis to the inside face of the first flange */
    public final double AISC2005_hp1() {
        return this.mAISC2005_hp1;
    }

    public final void AISC2005_hp1(double Value) {
        this.mAISC2005_hp1 = Value;
    }

    /* Twice the distance from the plastic neutral axis to the inside face of the second flange */
    public final double AISC2005_hp2() {
        return this.mAISC2005_hp2;
    }

    public final void AISC2005_hp2(double Value) {
        this.mAISC2005_hp2 = Value;
    }

    // Angle section constant bw about the major principal axis
    public final double Angle_Bw() {
        return this.m_Bw;
    }

    public final void Angle_Bw(double Value) {
        this.m_Bw = Value;
    }

    // Angle section principal coordinate w0 of the heel
    public final double Angle_w0() {
        return this.m_w0;
    }

    public final void Angle_w0(double Value) {
        this.m_w0 = Value;
    }

    // Angle section polar radius of gyration about the heel, r0
    public final double Angle_r0() {
        return this.m_r0;
    }

    public final void Angle_r0(double Value) {
        this.m_r0 = Value;
    }

    // Angle section principal coordinate Z0 of the heel
    public final double Angle_Z0() {
        return this.m_Z0;
    }

    public final void Angle_Z0(double Value) {
        this.m_Z0 = Value;
    }

    // Other properties ---------------------------------------------------------------------

    private static final double mPi = 3.14159;

    private String mUnits;
    private String m_ID;
    private int m_Type;
    private String m_Descriptor;
    private boolean m_Fabricated;
    private String m_Shape;
    private double m_Depth;
    private double m_BF;
    private double m_BF1;
    private double m_BF2;
    private double m_TF;
    private double m_TF1;
    private double m_TF2;
    private double m_tw;
    private double m_radius;
    private double m_Area;
    private double m_Ixx;
    private double m_Iyy;
    private double m_rxx;
    private double m_ryy;
    private double m_rt;
    private double m_rsc_y;
    private double m_Xbar;
    private double m_Ybar;
    private double mWebStiffenerCentres;
    private double m_cx;
    private double m_cy;
    private double m_Ixy;
    private double m_Iuu;
    private double m_Ivv;
    private double m_ruu;
    private double m_rvv;
    private double m_Theta;
    private double m_Zxx;
    private double m_Zxxt;
    private double m_Zxxb;
    private double m_Zyy;
    private double m_Zyyl;
    private double m_Zyyr;
    private double m_Sxx;
    private double m_Syy;
    private double m_Zxx1;
    private double m_Zxx2;
    private double m_Zyy1;
    private double m_Zyy2;
    private double m_Zuu1;
    private double m_Zuu2;
    private double m_Zuu3;
    private double m_Zvv1;
    private double m_Zvv2;
    private double m_Zvv3;
    private double m_Jtorsion;
    private double m_Iwarping;
    private double m_AreaEff;
    private double mEffArea;
    private double mEffIxx;
    private double mEffIyy;
    private double mEffZxx;
    private double mEffZyy;
    private double mEffSxx;
    private double mEffSyy;
    private double mSectionClass;
    private double mSectionClassAxial;
    private double mSectionClassMajor;
    private double mSectionClassMinor;
    private double m_SymChannelShearCentreMaj;
    /**
     * Defaults to flange 1 until set. Nothing in this class changes it.
     */
    private int mCompressionFlangeIs = 1;
    private boolean mIsSingleSymmetricI = false;
    private double mAISC2005_hc1;
    private double mAISC2005_hc2;
    private double mAISC2005_hp1;
    private double mAISC2005_hp2;
    /* cold formed and angles */
    private double m_Bw;
    private double m_w0;
    private double m_r0;
    private double m_Z0;

    // ---- Constructors ------------------------------------------------------------------
    public cSectionProperties() {
        super();
    }

    // ---- Public methods ----------------------------------------------------------------

    /* Construct the section dimensions and geometric properties.*/
    public final void SetDimensionsByShape(String Shape, double Depth, double BF1, double TF1,
            double BF2, double TF2, double tw) {
        DimensionsByShape(Shape, Depth, BF1, TF1, BF2, TF2, tw);
    }

    /**
     * All flange values are zero. This suits "O", which ignores flange values.
     */
    public final void SetDimensionsByShape(String Shape, double Depth, double tw) {
        DimensionsByShape(Shape, Depth, 0.0, 0.0, 0.0, 0.0, tw);
    }

    /**
     * Stores the plate dimensions for the given shape code, then runs that shape's property
     * routine. Shape codes are compared with equals, so a null Shape throws NullPointerException.
     * An unrecognised code only updates m_Shape and computes nothing.
     */
    public final void DimensionsByShape(String Shape, double Depth, double BF1, double TF1,
            double BF2, double TF2, double tw) {
        m_Shape = Shape;
        if (Shape.equals("I")) {
            m_Depth = Depth;
            m_BF1 = BF1;
            m_TF1 = TF1;
            m_BF2 = BF2;
            m_TF2 = TF2;
            m_tw = tw;
            // m_BF and m_TF are written only when the two flanges match. Otherwise they keep
            // whatever value they held before.
            if (BF1 == BF2) {
                m_BF = BF1;
            }
            if (TF1 == TF2) {
                m_TF = TF1;
            }
            if ((BF1 == BF2) & (TF1 == TF2)) {
                mIsSingleSymmetricI = false;
            } else {
                mIsSingleSymmetricI = true;
            }
        } else if (m_Shape.equals("[")) {
            m_Depth = Depth;
            m_BF1 = BF1;
            m_TF1 = TF1;
            m_BF2 = BF2;
            m_TF2 = TF2;
            m_tw = tw;
            if (BF1 == BF2) {
                m_BF = BF1;
            }
            if (TF1 == TF2) {
                m_TF = TF1;
            }
        } else if (m_Shape.equals("[]")) {
            m_Depth = Depth;
            m_BF1 = BF1;
            // A zero flange thickness on a box means a uniform wall. For example, TF1 = 0, TF2 =
            // 0, tw = 6 gives m_TF1 = m_TF2 = 6.
            if (TF1 == 0.0) {
                m_TF1 = tw;
            } else {
                m_TF1 = TF1;
            }
            m_BF2 = BF2;
            if (TF2 == 0.0) {
                m_TF2 = m_TF1;
            } else {
                m_TF2 = TF2;
            }
            m_tw = tw;
            if (BF1 == BF2) {
                m_BF = BF1;
            }
            if (m_TF1 == m_TF2) {
                m_TF = m_TF1;
            }
        } else if (m_Shape.equals("O")) {
            m_Depth = Depth;
            // A circular hollow section uses only Depth as the outside diameter and tw as the
            // wall.
            m_BF1 = 0.0;
            m_TF1 = 0.0;
            m_BF2 = 0.0;
            m_TF2 = 0.0;
            m_tw = tw;
        } else if (m_Shape.equals("L")) {
            m_Depth = Depth;
            // For an angle, Depth is the vertical leg, BF1 the horizontal leg, and tw the
            // thickness of both legs.
            m_BF1 = BF1;
            m_TF1 = 0.0;
            m_BF2 = 0.0;
            m_TF2 = 0.0;
            m_tw = tw;
        } else if (m_Shape.equals("T")) {
            // A tee is an I section with no second flange
            m_Depth = Depth;
            m_BF1 = BF1;
            m_TF1 = TF1;
            m_BF2 = 0.0;
            m_TF2 = 0.0;
            m_tw = tw;
        }

        // Calculate the plate type section property
        if (m_Shape.equals("I") || m_Shape.equals("T")) {
            SectionI();
            if (m_Shape.equals("T")) {
                // SectionI measures from the absent bottom flange; a tee's ybar is from its flange's edge
                m_Ybar = m_BF1 / 2.0;
            }
        } else if (m_Shape.equals("[]")) {
            SectionRHS();
        } else if (m_Shape.equals("[")) {
            SectionC();
        } else if (m_Shape.equals("O")) {
            SectionCHS();
        } else if (m_Shape.equals("L")) {
            SectionAngle();
        }
    }

    /**
     * Properties of an angle with equal-thickness legs, built from two rectangles. Indices start
     * at 1, and row and column 0 of every array are unused. Coordinate [1] is horizontal and [2]
     * is vertical, both relative to the centroid.
     */
    private void SectionAngle() {
        double verticalLegSum, xbar;
        double mohrCentre, mohrRadius, tempp1x, tempq1x;
        double horizontalLegSum;

        // Atemp[1] is the full vertical leg D*t and Atemp[2] is the horizontal leg less the
        // corner, (B - t)*t. The corner square is counted once, in the vertical leg.
        double[] Atemp = new double[3];
        double[][] Acoor = new double[7][7];
        double[][] Bcoor = new double[7][7];
        double[][] verticalLeg = new double[11][3];
        double[][] horizontalLeg = new double[11][3];
        double[][] verticalLegUV = new double[11][4];
        double[][] horizontalLegUV = new double[11][4];


        // Length of the horizontal leg less the thickness
        tempp1x = m_BF1 - m_tw;
        // Length of the vertical leg less the thickness
        tempq1x = m_Depth - m_tw;
        // Cross sectional area 
        Atemp[1] = m_Depth * m_tw;
        Atemp[2] = tempp1x * m_tw;
        // Example D = 100, B = 75, t = 8: Area = (100 + 67) * 8 = 1336 = 800 + 536.
        m_Area = (m_Depth + (m_BF1 - m_tw)) * m_tw;
        /* Torsional constant, approximation for angle shape */
        m_Jtorsion = Math.pow(m_tw, 2) * m_Area / 3.0;

        // Coordinates of centroid of area
        xbar = (Math.pow(m_tw, 2) * tempp1x / 2 + m_tw * Math.pow(m_Depth, 2) / 2) / (m_Area);
        // m_cx is the centroid height above the heel, and m_cy is its distance from the back of
        // the vertical leg. For the example, m_cx = (64*67/2 + 8*10000/2)/1336 = 31.54 and m_cy =
        // 19.04.
        m_cx = xbar;
        m_cy = (Math.pow(m_tw, 2) * tempq1x / 2 + m_tw * Math.pow(m_BF1, 2) / 2) / (m_Area);

        // First components of area
        Acoor[1][1] = -m_cy + m_tw / 2.0;
        Acoor[1][2] = (m_Depth / 2.0) - m_cx;

        // Second components of area
        Acoor[2][1] = -m_cy + m_tw + tempp1x / 2.0;
        Acoor[2][2] = -m_cx + m_tw / 2.0;

        // Second moments of area about the x axis (Parallel axis theorem)
        m_Ixx = Math.pow(m_tw, 3) * tempp1x / 12 + tempp1x * m_tw * Math.pow((xbar - m_tw / 2.0), 2);
        m_Ixx = m_Ixx + (m_tw * Math.pow(m_Depth, 3) / 12 + m_tw * m_Depth * Math.pow((m_Depth / 2) - xbar, 2));

        // Second moments of area about the y axis (Parallel axis theorem)
        m_Iyy = Math.pow(m_tw, 3) * tempq1x / 12 + tempq1x * m_tw * Math.pow(m_cy - m_tw / 2.0, 2);
        m_Iyy = m_Iyy + (m_tw * Math.pow(m_BF1, 3) / 12 + m_tw * m_BF1 * Math.pow((m_BF1 / 2) - m_cy, 2));

        // Work out inertia and angle
        m_Ixy = 0;
        // Each rectangle's own product of inertia about its centroidal axes is zero. So only the
        // A*x*y transfer terms are summed.
        for (int i = 1; i <= 2; i++) {
            m_Ixy = m_Ixy + (Atemp[i] * Acoor[i][1] * Acoor[i][2]);
        }
        // Principal values are found from Mohr's circle. Iuu and Ivv are centre plus and minus
        // radius.
        mohrCentre = (m_Ixx + m_Iyy) / 2.0;
        mohrRadius = Math.sqrt(Math.pow(((m_Ixx - m_Iyy) / 2.0), 2) + Math.pow(m_Ixy, 2));
        m_Iuu = mohrCentre + mohrRadius;
        m_Ivv = mohrCentre - mohrRadius;

        // atan gives a result in (-pi/2, pi/2), so Theta lies in (-pi/4, pi/4). Equal Ixx and Iyy
        // would divide by zero, so pi/4 is used directly.
        if (m_Iyy - m_Ixx == 0.0) {
            m_Theta = mPi / 4.0;
        } else {
            m_Theta = 0.5 * Math.atan((2.0 * m_Ixy / (m_Iyy - m_Ixx)));

        }

        // Tip of the vertical leg
        Acoor[3][1] = -m_cy;
        Acoor[3][2] = -m_cx + m_Depth;

        // Tip of the horizontal leg
        Acoor[4][1] = -m_cy + m_BF1;
        Acoor[4][2] = -m_cx;

        // Heel
        Acoor[5][1] = -m_cy;
        Acoor[5][2] = -m_cx;

        // Centre of the corner square
        Acoor[6][1] = -m_cy + m_tw / 2.0;
        Acoor[6][2] = -m_cx + m_tw / 2.0;

        // Changing basis by rotated by theta
        for (int i = 1; i <= 6; i++) {
            // Rotates each point by Theta into the principal system. Column [1] then measures
            // along u and column [2] along v.
            Bcoor[i][1] = Acoor[i][1] * Math.cos(m_Theta) + Acoor[i][2] * Math.sin(m_Theta);
            Bcoor[i][2] = -Acoor[i][1] * Math.sin(m_Theta) + Acoor[i][2] * Math.cos(m_Theta);
        }

        // Radius of gyration
        m_rxx = Math.sqrt(m_Ixx / m_Area);
        m_ryy = Math.sqrt(m_Iyy / m_Area);
        m_ruu = Math.sqrt(m_Iuu / m_Area);
        m_rvv = Math.sqrt(m_Ivv / m_Area);

        // Section modulus about major axis
        m_Zxx1 = m_Ixx / (m_Depth - xbar);
        // xbar still holds the elastic centroid height here. It is reused for the plastic neutral
        // axis further down, so these lines must stay before that.
        m_Zxx2 = m_Ixx / xbar;

        // Section modulus about minor axis
        m_Zyy1 = m_Iyy / m_cy;
        m_Zyy2 = m_Iyy / (m_BF1 - m_cy);

        // Section modulus about major axis of rotated axis
        m_Zuu1 = m_Iuu / Bcoor[3][2];
        // The principal coordinates keep their sign, so moduli to points on the negative side come
        // out negative.
        m_Zuu2 = m_Iuu / Bcoor[4][2];
        // A zero heel coordinate gives Zuu3 = 0 instead of a division by zero. The other moduli
        // have no such guard.
        if (Bcoor[5][2] == 0.0) {
            m_Zuu3 = 0.0;
        } else {
            m_Zuu3 = m_Iuu / Bcoor[5][2];
        }

        // Section modulus about minor axis of rotated axis
        m_Zvv1 = m_Ivv / Bcoor[3][1];
        m_Zvv2 = m_Ivv / Bcoor[4][1];
        m_Zvv3 = m_Ivv / Bcoor[5][1];

        // Angle constants from the principal coordinates of the heel
        m_w0 = Bcoor[5][1];
        m_Z0 = Bcoor[5][2];
        // r0 is the polar radius of gyration about the heel: heel offsets squared plus (Iuu +
        // Ivv)/A.
        m_r0 = Math.sqrt(Math.pow(m_Z0, 2) + Math.pow(m_w0, 2) + (m_Iuu + m_Ivv) / m_Area);

        // Initialise and restrict the number of subdivisions to 10. 
        int nomDiv = 10;

        // Gives coordates (y,z) and area of each element

        // First component of area
        verticalLeg[1][1] = -m_cy + m_tw / 2;
        // Vertical leg strips are centred on the leg's mid-thickness. They start D/20 above the
        // heel and step by D/10, so ten strips cover the full depth including the corner.
        verticalLeg[1][2] = m_Depth / (2.0 * nomDiv) + -m_cx;

        // Second component of area
        horizontalLeg[1][1] = -m_cy + m_tw + tempp1x / (2.0 * nomDiv);
        horizontalLeg[1][2] = m_tw / 2 + -m_cx;

        // Subdivisions of sector area first component of area
        for (int i = 2; i <= nomDiv; i++) {
            // Arrays hold eleven rows for ten strips because of 1-based indexing. A larger nomDiv
            // needs larger arrays.
            verticalLeg[i][1] = verticalLeg[1][1];
            verticalLeg[i][2] = verticalLeg[i - 1][2] + m_Depth / (nomDiv);
        }

        // Subdivisions of sector area second component of area
        for (int i = 2; i <= nomDiv; i++) {
            // Horizontal leg strips run from the corner face outwards over B - t in steps of (B -
            // t)/10.
            horizontalLeg[i][1] = horizontalLeg[i - 1][1] + tempp1x / (nomDiv);
            horizontalLeg[i][2] = horizontalLeg[1][2];
        }

        // Changing basis rotated by theta, and output to the sub-sections
        for (int i = 1; i <= nomDiv; i++) {
            verticalLegUV[i][1] = verticalLeg[i][1] * Math.cos(m_Theta) + verticalLeg[i][2] * Math.sin(m_Theta);
            verticalLegUV[i][2] = -verticalLeg[i][1] * Math.sin(m_Theta) + verticalLeg[i][2] * Math.cos(m_Theta);

            horizontalLegUV[i][1] = horizontalLeg[i][1] * Math.cos(m_Theta) + horizontalLeg[i][2] * Math.sin(m_Theta);
            horizontalLegUV[i][2] = -horizontalLeg[i][1] * Math.sin(m_Theta) + horizontalLeg[i][2] * Math.cos(m_Theta);

            // Each strip carries a tenth of its leg's area, so the strip sums reproduce Atemp
            // exactly.
            verticalLegUV[i][3] = Atemp[1] / (nomDiv);
            horizontalLegUV[i][3] = Atemp[2] / (nomDiv);

        }

        // Calculate bw by summing over the leg subdivisions

        horizontalLegSum = 0.0;
        verticalLegSum = 0.0;

        for (int i = 1; i <= nomDiv; i++) {
            // Numerical integral of v*(u^2 + v^2) dA over each leg in principal coordinates.
            verticalLegSum = verticalLegSum + verticalLegUV[i][3] * verticalLegUV[i][2] * (Math.pow(verticalLegUV[i][1], 2) + Math.pow(verticalLegUV[i][2], 2));
            horizontalLegSum = horizontalLegSum + horizontalLegUV[i][3] * horizontalLegUV[i][2] * (Math.pow((horizontalLegUV[i][1]), 2) + Math.pow(horizontalLegUV[i][2], 2));

        }

        // Bw = (1/Iuu) * integral of v*(u^2 + v^2) dA, minus twice the heel's Z0 coordinate.
        m_Bw = 1 / m_Iuu * (horizontalLegSum + verticalLegSum) - 2.0 * m_Z0;

        /* Plastic section modulus */
        // Calculate Sx about major axis 
        if ((m_BF1 * m_tw) >= (m_Area / 2.0)) {
            // When the horizontal leg holds at least half the area, the plastic neutral axis lies
            // inside it at height A/(2B) above the heel.
            xbar = 0.5 * (m_Area / m_BF1);
            m_Sxx = m_BF1 * (Math.pow(xbar, 2) / 2 + Math.pow((m_tw - xbar), 2) / 2) + m_tw * (m_Depth - m_tw) * (((m_Depth - m_tw) / 2) + m_tw - xbar);
        } else {
            // Otherwise the axis lies in the vertical leg. Example: 1336/16 - 75 + 8 = 16.5, and
            // the area below is 600 + 8*8.5 = 668, half of 1336.
            xbar = 0.5 * (m_Area / m_tw) - m_BF1 + m_tw;
            m_Sxx = m_tw * (Math.pow(xbar, 2) / 2 + Math.pow((m_Depth - xbar), 2) / 2);
            m_Sxx = m_Sxx + (m_BF1 - m_tw) * (m_tw) * (xbar - m_tw / 2);
        }

        // Calculate Sy about minor axis 
        if ((m_Depth * m_tw) >= (m_Area / 2.0)) {
            // The same two cases with the legs swapped, for bending about the vertical axis.
            xbar = 0.5 * (m_Area / m_Depth);
            m_Syy = m_Depth * (Math.pow(xbar, 2) / 2 + Math.pow((m_tw - xbar), 2) / 2) + m_tw * (m_BF1 - m_tw) * (((m_BF1 - m_tw) / 2) + m_tw - xbar);
        } else {
            xbar = 0.5 * (m_Area / m_tw) - m_Depth + m_tw;
            m_Syy = m_tw * (Math.pow(xbar, 2) / 2 + Math.pow((m_BF1 - xbar), 2) / 2);
            m_Syy = m_Syy + (m_Depth - m_tw) * (m_tw) * (xbar - m_tw / 2);
        }

    }

    /* Calculate the geometric section properties of an I section */
    private void SectionI() {
        // Working out the cross sectional area
        double Area1, Area2, Area3;

        // Flange 1 is the top flange and flange 2 the bottom. Heights are measured from the bottom
        // edge.
        Area1 = m_BF1 * m_TF1;
        Area2 = m_BF2 * m_TF2;
        Area3 = (m_Depth - m_TF1 - m_TF2) * m_tw;
        m_Area = Area1 + Area2 + Area3;

        // Calculate coordinates of centroids of individual areas
        double[][] coord1 = new double[4][3];

        coord1[1][1] = m_Depth - m_TF1 / 2.0;
        // All three [2] coordinates reduce to BF2/2, so every plate is centred on one vertical
        // line.
        coord1[1][2] = (m_BF2 - m_BF1) / 2.0 + m_BF1 / 2.0;
        coord1[2][1] = m_TF2 / 2.0;
        coord1[2][2] = m_BF2 / 2.0;
        coord1[3][1] = (m_Depth - m_TF1 - m_TF2) / 2.0 + m_TF2;
        coord1[3][2] = (m_BF2 - m_tw) / 2.0 + m_tw / 2.0;

        /* Working out the location of the centroid about the extreme edge */
        // Height above the bottom edge
        m_Xbar = (Area1 * coord1[1][1] + Area2 * coord1[2][1] + Area3 * coord1[3][1]) / m_Area;
        // Distance from the side edge
        m_Ybar = (Area1 * coord1[1][2] + Area2 * coord1[2][2] + Area3 * coord1[3][2]) / m_Area;

        /* Twice the distances from the elastic neutral axis to the inside faces of the flanges */
        mAISC2005_hc1 = (m_Depth - m_Xbar - m_TF1) * 2;
        // Example D = 300, flanges 150x10, web 6: Xbar = 150, so hc1 = hc2 = 2 * 140 = 280, the
        // clear web depth.
        mAISC2005_hc2 = (m_Xbar - m_TF2) * 2;

        /* Calculation of second moment of area (sum of (I + A*x^2) at an arbitrary axis */
        // Strong axis
        double I1xx, I2xx, I3xx;
        I1xx = m_BF1 * Math.pow(m_TF1, 3) / 12.0;
        I2xx = m_BF2 * Math.pow(m_TF2, 3) / 12.0;
        I3xx = m_tw * Math.pow((m_Depth - m_TF1 - m_TF2), 3) / 12.0;

        m_Ixx = I1xx + Area1 * Math.pow((coord1[1][1] - m_Xbar), 2);
        m_Ixx = m_Ixx + (I2xx + Area2 * Math.pow((coord1[2][1] - m_Xbar), 2));
        m_Ixx = m_Ixx + (I3xx + Area3 * Math.pow((coord1[3][1] - m_Xbar), 2));

        /* Minor axis (Weak axis) */
        double I1yy, I2yy, I3yy;
        I1yy = Math.pow(m_BF1, 3) * m_TF1 / 12.0;
        I2yy = Math.pow(m_BF2, 3) * m_TF2 / 12.0;
        I3yy = Math.pow(m_tw, 3) * (m_Depth - m_TF1 - m_TF2) / 12.0;

        // Because each plate centre equals Ybar = BF2/2, the transfer terms are zero. Iyy is then
        // just the plates' own terms.
        m_Iyy = I1yy + Area1 * Math.pow((coord1[1][2] - m_Ybar), 2);
        m_Iyy = m_Iyy + (I2yy + Area2 * Math.pow((coord1[2][2] - m_Ybar), 2));
        m_Iyy = m_Iyy + (I3yy + Area3 * Math.pow((coord1[3][2] - m_Ybar), 2));

        /* Warping constant, zero unless both flanges are wider than the web */
        double Nsen;
        // Both flanges must be wider than the web, otherwise warping is set to zero.
        if ((m_BF1 > m_tw) & (m_BF2 > m_tw)) {
            // Iw = h^2 * t1*t2*b1^3*b2^3 / (12*(t1*b1^3 + t2*b2^3)), with h the distance between
            // flange centres. For equal flanges this reduces to h^2*t*b^3/24. Example: 290^2 * 10
            // * 150^3 / 24 = 1.18e11.
            Nsen = Math.pow((coord1[1][1] - coord1[2][1]), 2) * m_TF1 * m_TF2 * Math.pow(m_BF1, 3) * Math.pow(m_BF2, 3);
            if ((12.0 * (m_TF1 * Math.pow(m_BF1, 3) + m_TF2 * Math.pow(m_BF2, 3))) == 0.0) {
                m_Iwarping = 0.0;
            } else {
                m_Iwarping = Nsen / (12.0 * (m_TF1 * Math.pow(m_BF1, 3) + m_TF2 * Math.pow(m_BF2, 3)));//single symmetry
            }
        } else {
            m_Iwarping = 0.0;
        }

        /* Torsional constant for section made of rectangles using product of thickness cubed, not valid
         * for structural tubes, angles nor Tee's */
        m_Jtorsion = (m_BF1 * Math.pow(m_TF1, 3) + m_BF2 * Math.pow(m_TF2, 3) + (m_Depth - m_TF1 - m_TF2) * Math.pow(m_tw, 3)) * (1.0 / 3.0);

        /* Elastic section modulus */
        // Major axis
        m_Zxxt = m_Ixx / (m_Depth - m_Xbar);
        m_Zxxb = m_Ixx / m_Xbar;
        m_Zxx = Math.min(m_Zxxt, m_Zxxb);

        // Minor axis
        if (m_BF1 == 0 & m_BF2 == 0) {
            // With no flanges, the extreme fibre is at half the web thickness. Otherwise it is at
            // half the wider flange, so left and right are equal.
            m_Zyyl = m_Iyy / (m_tw / 2.0);
        } else if (m_BF2 >= m_BF1) {
            m_Zyyl = m_Iyy / (m_BF2 / 2.0);
        } else if (m_BF2 < m_BF1) {
            m_Zyyl = m_Iyy / (m_BF1 / 2.0);
        }
        m_Zyyr = m_Zyyl;
        m_Zyy = Math.min(m_Zyyl, m_Zyyr);

        /* Radius of gyration */
        m_rxx = Math.sqrt(m_Ixx / m_Area);
        m_ryy = Math.sqrt(m_Iyy / m_Area);

        /* Plastic section modulus */
        // Height of the plastic neutral axis above the bottom edge
        double xbar;
        // The three cases find the height where area above equals area below. The checks go top
        // flange, then bottom flange, then web.
        if (Area1 > (Area2 + Area3)) {
            // The plastic neutral axis (PNA) is in the top flange
            // distance from the top edge to the neutral axis
            double dTop = m_Area / (2.0 * m_BF1);
            // The top flange depth A/(2*BF1) is measured down from the top edge and turned into a
            // height above the bottom edge.
            xbar = m_Depth - dTop;
            m_Sxx = m_BF1 * Math.pow(dTop, 2) / 2.0 + m_BF1 * Math.pow((m_TF1 - dTop), 2) / 2.0;
            m_Sxx = m_Sxx + Math.abs(Area2 * (coord1[2][1] - xbar));
            m_Sxx = m_Sxx + Math.abs(Area3 * (coord1[3][1] - xbar));
        } else if (Area2 > (Area1 + Area3)) {
            // The plastic neutral axis (PNA) is in the bottom flange
            xbar = m_Area / (2.0 * m_BF2);
            m_Sxx = m_BF2 * Math.pow(xbar, 2) / 2.0 + m_BF2 * Math.pow((m_TF2 - xbar), 2) / 2.0;
            m_Sxx = m_Sxx + Math.abs(Area1 * (coord1[1][1] - xbar));
            m_Sxx = m_Sxx + Math.abs(Area3 * (coord1[3][1] - xbar));
        } else {
            // The plastic neutral axis (PNA) is in the web
            // distance from the bottom flange to the neutral axis
            double dWeb = (Area1 + Area3 - Area2) / (2.0 * m_tw);
            // The area below the axis is Area2 + tw*dWeb = A/2. Example: (1500 + 1680 - 1500)/12 =
            // 140, so xbar = 150 and Sxx = 1500*145*2 + 6*140^2 = 552600.
            xbar = m_TF2 + dWeb;
            m_Sxx = Math.abs(Area1 * (coord1[1][1] - xbar)) + Math.abs(Area2 * (coord1[2][1] - xbar));
            m_Sxx = m_Sxx + (m_tw * Math.pow(dWeb, 2) / 2.0 + m_tw * Math.pow((m_Depth - m_TF1 - m_TF2 - dWeb), 2) / 2.0);

        }

        // Minor axis, each plate taken about its own centre line
        m_Syy = 2 * (m_TF1 * m_BF1 / 2 * m_BF1 / 4 + (m_Depth - m_TF1 - m_TF2) * m_tw / 2 * m_tw / 4 + m_TF2 * m_BF2 / 2 * m_BF2 / 4);

        /* Twice the distances from the plastic neutral axis to the inside faces of the flanges */
        mAISC2005_hp1 = (m_Depth - xbar - m_TF1) * 2;
        // xbar here is the plastic neutral axis height set by whichever branch ran above.
        mAISC2005_hp2 = (xbar - m_TF2) * 2;

    }

    /* Calculate geometric section properties*/
    private void SectionRHS() {
        // Working out the cross sectional area
        double Area1, Area2, Area3;

        // A box is taken as two flanges and two webs of the full clear depth. Area3 covers both
        // webs.
        Area1 = m_BF1 * m_TF1;
        Area2 = m_BF2 * m_TF2;
        Area3 = 2.0 * (m_Depth - m_TF1 - m_TF2) * m_tw;
        m_Area = Area1 + Area2 + Area3;

        // Calculate coordinates of centroids of individual areas
        double[][] coord1 = new double[4][3];

        coord1[1][1] = m_Depth - m_TF1 / 2.0; //y-coordinate of top flange
        coord1[2][1] = m_TF2 / 2.0; //y-coordinate of bottom flange
        coord1[3][1] = (m_Depth - m_TF1 - m_TF2) / 2.0 + m_TF2; //y-coordinate of webs
        coord1[1][2] = m_BF1 / 2.0; //z-coordinate of top flange
        coord1[2][2] = m_BF2 / 2.0; //z-coordinate of bottom flange
        double zWebLeft = m_tw / 2.0; //z-coordinate of the left web
        // The right web is placed from the first flange width, so the box is assumed to have equal
        // flange widths.
        double zWebRight = m_BF1 - m_tw / 2.0; //z-coordinate of the right web

        /* Working out the location of the centroid about the extreme edge */
        m_Xbar = (Area1 * coord1[1][1] + Area2 * coord1[2][1] + Area3 * coord1[3][1]) / m_Area;
        // Area3/2 for each web, at the left and right web centres.
        m_Ybar = (Area1 * coord1[1][2] + Area2 * coord1[2][2] + (zWebLeft + zWebRight) * Area3 / 2.0) / m_Area;

        /* Calculation of second moment of area at the centroidal axis 
         sum of (I+A*x^2)*/
        // Strong axis
        double I1xx, I2xx, I3xx;
        I1xx = m_BF1 * Math.pow(m_TF1, 3) / 12.0;
        I2xx = m_BF2 * Math.pow(m_TF2, 3) / 12.0;
        I3xx = m_tw * 2.0 * Math.pow((m_Depth - m_TF1 - m_TF2), 3) / 12.0;

        m_Ixx = I1xx + Area1 * Math.pow((coord1[1][1] - m_Xbar), 2);
        m_Ixx = m_Ixx + (I2xx + Area2 * Math.pow((coord1[2][1] - m_Xbar), 2));
        m_Ixx = m_Ixx + (I3xx + Area3 * Math.pow((coord1[3][1] - m_Xbar), 2));

        /* Minor axis (Weak axis) */
        double I1yy, I2yy, I3yy;
        double AreaWeb = Area3 / 2.0; // area of one web
        I1yy = Math.pow(m_BF1, 3) * m_TF1 / 12.0 + Area1 * Math.pow((coord1[1][2] - m_Ybar), 2);
        I2yy = Math.pow(m_BF2, 3) * m_TF2 / 12.0 + Area2 * Math.pow((coord1[2][2] - m_Ybar), 2);
        I3yy = Math.pow(m_tw, 3) * (m_Depth - m_TF1 - m_TF2) / 12.0;
        m_Iyy = I1yy + I2yy + (Math.pow((zWebLeft - m_Ybar), 2) * AreaWeb + I3yy) + (I3yy + AreaWeb * Math.pow((zWebRight - m_Ybar), 2));

        /* Warping constant */
        double webSpacing;
        double Dsen;
        double CC2;
        // webSpacing is the centre-to-centre web spacing, B - tw.
        webSpacing = m_BF1 - m_tw;
        CC2 = Math.pow(webSpacing, 2) * m_Depth * m_tw + Math.pow(m_BF1, 3) * m_TF1;
        Dsen = (Math.pow(webSpacing, 2) * m_tw + m_Depth * m_BF1 * m_TF1);
        m_Iwarping = (Math.pow(m_Depth, 2) / 24.0) * CC2 * Math.pow((Math.pow(webSpacing, 2) * m_tw - m_Depth * m_BF1 * m_TF1) / Dsen, 2);

        /* Torsional constant for thin walled structural tubes */
        double Cshear = ((m_Depth - m_TF1 / 2.0 - m_TF2 / 2.0) * 2) + (m_BF1 - m_tw) * 2;
        // Cshear is the mid-line perimeter and Area the area enclosed by the mid-line. Both use
        // half flange thicknesses and the web centre spacing.
        double Area = (m_Depth - m_TF1 / 2.0 - m_TF2 / 2.0) * (m_BF1 - m_tw);
        if ((m_TF1 == m_TF2) & (m_TF1 == m_tw)) {
            // A uniform wall uses the open-section term tw^3*perimeter/3 plus the closed-cell term
            // 4*A^2*t/perimeter. Example 200x100x5: 125*580/3 + 4*18525^2*5/580 = 1.19e7.
            m_Jtorsion = (Math.pow(m_tw, 3) * Cshear / 3.0) + Math.pow(Area, 2) * 4.0 * m_tw / Cshear;
        } else {
            // Unequal walls use the closed-cell term 4*A^2/sum(length/thickness) only.
            m_Jtorsion = Math.pow(Area, 2) * 4.0 / (m_BF1 / m_TF1 + m_BF2 / m_TF2 + 2.0 * (m_Depth - m_TF1 - m_TF2) / m_tw);
        }

        /* Elastic section modulus */
        // Major axis
        m_Zxxt = m_Ixx / (m_Depth - m_Xbar);
        m_Zxxb = m_Ixx / m_Xbar;
        m_Zxx = Math.min(m_Zxxt, m_Zxxb);

        // Minor axis
        m_Zyyl = m_Iyy / (m_BF1 / 2.0);
        m_Zyyr = m_Iyy / (m_BF1 / 2.0);
        m_Zyy = Math.min(m_Zyyl, m_Zyyr);

        /* Radius of gyration */
        m_rxx = Math.sqrt(m_Ixx / m_Area);
        m_ryy = Math.sqrt(m_Iyy / m_Area);

        /* Plastic section modulus */
        m_Syy = Math.pow(m_BF1, 2) * m_Depth / 4.0 - Math.pow(m_BF1 - 2.0 * m_tw, 2) * (m_Depth - m_TF1 - m_TF2) / 4.0;
        // Layers run from the top: the first flange, both webs together, then the second flange.
        double[][] prp = new double[4][3];

        // Plates stacked from the first flange: top edge height and area
        prp[1][1] = m_TF1;
        prp[1][2] = m_BF1 * m_TF1;
        prp[2][1] = m_Depth - m_TF2;
        prp[2][2] = m_tw * 2.0 * (m_Depth - m_TF1 - m_TF2);
        prp[3][1] = m_Depth;
        prp[3][2] = m_TF2 * m_BF2;
        m_Sxx = GetPlasticModulus(prp);
    }

    // Calculate geometric section properties
    private void SectionCHS() {
        // Cross sectional area
        m_Area = (Math.pow(m_Depth, 2) - Math.pow((m_Depth - 2 * m_tw), 2)) * (mPi / 4.0);

        // Second moment of area 
        m_Ixx = (Math.pow(m_Depth, 4) - Math.pow((m_Depth - 2.0 * m_tw), 4)) * (mPi / 64.0);
        // Area and Ixx above use mPi, a five-decimal value. So results differ from Math.PI-based
        // ones by less than one part in a million.
        m_Iyy = m_Ixx;

        /* Working out the location of the centroid about the extreme edge */
        m_Xbar = m_Depth / 2.0;
        m_Ybar = m_Depth / 2.0;

        // Elastic section modulus
        m_Zxxt = m_Ixx / (m_Depth / 2.0);
        m_Zxxb = m_Ixx / (m_Depth / 2.0);
        m_Zyyl = m_Ixx / (m_Depth / 2.0);
        m_Zyyr = m_Ixx / (m_Depth / 2.0);
        m_Zxx = m_Ixx / (m_Depth / 2.0);
        m_Zyy = m_Ixx / (m_Depth / 2.0);

        // Plastic section modulus
        m_Syy = (Math.pow(m_Depth, 3) - Math.pow((m_Depth - 2.0 * m_tw), 3)) / 6.0;
        // S = (D^3 - d^3)/6 with d = D - 2t. Example: D = 100, t = 5 gives (1e6 - 729000)/6 =
        // 45167.
        m_Sxx = m_Syy;

        // Radius of gyration
        m_rxx = Math.sqrt(m_Ixx / m_Area);
        m_ryy = Math.sqrt(m_Iyy / m_Area);

        // Torsional constant
        m_Iwarping = 0.0;
        // For a circular tube the torsion constant is the polar moment Ixx + Iyy, and warping is
        // zero.
        m_Jtorsion = m_Ixx + m_Iyy;

    }

    // Calculate geometric section properties
    private void SectionC() {
        // Cross sectional area
        double Area1, Area2, Area3;

        // Channel plates: the web is at the back, and flange [2] coordinates are measured from the
        // back of the web.
        Area1 = m_BF1 * m_TF1;
        Area2 = m_BF2 * m_TF2;
        Area3 = (m_Depth - m_TF1 - m_TF2) * m_tw;
        m_Area = Area1 + Area2 + Area3;

        // Calculate coordinates of centroids of individual areas
        double[][] coord1 = new double[4][3];

        coord1[1][1] = m_Depth - m_TF1 / 2.0;
        coord1[2][1] = m_TF2 / 2.0;
        coord1[3][1] = (m_Depth - m_TF1 - m_TF2) / 2.0 + m_TF2;
        coord1[1][2] = m_BF1 / 2.0;
        coord1[2][2] = m_BF2 / 2.0;
        // The web centre is at tw/2 from the back. Flange centres are at half their widths, so
        // flanges are assumed to start at the back of the web.
        coord1[3][2] = m_tw / 2.0;

        /* Working out the location of the centroid
         height above the bottom edge*/
        m_Xbar = (Area1 * coord1[1][1] + Area2 * coord1[2][1] + Area3 * coord1[3][1]) / m_Area;
        // Distance from the back of the web
        m_Ybar = (Area1 * coord1[1][2] + Area2 * coord1[2][2] + Area3 * coord1[3][2]) / m_Area;

        /* Calculation of second moment of area (sum of (I + A*x^2) at an arbitrary axis */
        // Strong axis about the centroidal axis
        double I1xx, I2xx, I3xx;
        I1xx = m_BF1 * Math.pow(m_TF1, 3) / 12.0;
        I2xx = m_BF2 * Math.pow(m_TF2, 3) / 12.0;
        I3xx = m_tw * Math.pow((m_Depth - m_TF1 - m_TF2), 3) / 12.0;

        m_Ixx = I1xx + Area1 * Math.pow((coord1[1][1] - m_Xbar), 2);
        m_Ixx = m_Ixx + (I2xx + Area2 * Math.pow((coord1[2][1] - m_Xbar), 2));
        m_Ixx = m_Ixx + (I3xx + Area3 * Math.pow((coord1[3][1] - m_Xbar), 2));

        // Minor axis
        double I1yy, I2yy, I3yy;
        I1yy = Math.pow(m_BF1, 3) * m_TF1 / 12.0;
        I2yy = Math.pow(m_BF2, 3) * m_TF2 / 12.0;
        I3yy = Math.pow(m_tw, 3) * (m_Depth - m_TF1 - m_TF2) / 12.0;

        m_Iyy = I1yy + Area1 * Math.pow((coord1[1][2] - m_Ybar), 2);
        m_Iyy = m_Iyy + (I2yy + Area2 * Math.pow((coord1[2][2] - m_Ybar), 2));
        m_Iyy = m_Iyy + (I3yy + Area3 * Math.pow((coord1[3][2] - m_Ybar), 2));

        /* Singly symmetrical open section, warping */
        double flangeSpacing;
        double Brr;
        if ((m_BF1 > m_tw) & (m_BF2 > m_tw)) {
            // Brr is the area times the squared distance from the web centre line to the centroid.
            Brr = m_Area * Math.pow((m_Ybar - m_tw / 2), 2);
            flangeSpacing = m_Depth - (m_TF1 + m_TF2) / 2;
            // Iw = h^2/4 * (Iyy - Brr*(h^2*A/(4*Ixx) - 1)), with h the distance between flange
            // mid-thicknesses.
            m_Iwarping = Math.pow((flangeSpacing), 2) / 4 * (m_Iyy - Brr * ((Math.pow(flangeSpacing, 2) * m_Area / (4 * m_Ixx)) - 1));
        } else {
            m_Iwarping = 0;
        }

        // Torsional constant for section made of rectangles, and not closed, ie. not a box section
        m_Jtorsion = (m_BF1 * Math.pow(m_TF1, 3) + m_BF2 * Math.pow(m_TF2, 3) + (m_Depth - m_TF1 - m_TF2) * Math.pow(m_tw, 3)) * (1.0 / 3.0);

        /* Elastic section modulus */
        // Major axis
        m_Zxxt = m_Ixx / (m_Depth - m_Xbar);
        m_Zxxb = m_Ixx / m_Xbar;
        m_Zxx = Math.min(m_Zxxt, m_Zxxb);

        // Minor axis
        m_Zyyl = m_Iyy / m_Ybar;
        // The right fibre is the tip of the first flange, BF1 from the back of the web.
        m_Zyyr = m_Iyy / (m_BF1 - m_Ybar);
        m_Zyy = Math.min(m_Zyyl, m_Zyyr);

        /* Radius of gyration */
        m_rxx = Math.sqrt(m_Ixx / m_Area);
        m_ryy = Math.sqrt(m_Iyy / m_Area);

        /* Plastic section modulus */
        double[][] prp = new double[4][3];

        // Plates stacked from the first flange: top edge height and area
        prp[1][1] = m_TF1;
        prp[1][2] = m_BF1 * m_TF1;
        prp[2][1] = m_Depth - m_TF2;
        prp[2][2] = m_tw * (m_Depth - m_TF1 - m_TF2);
        prp[3][1] = m_Depth;
        prp[3][2] = m_TF2 * m_BF2;
        // Layers run from the top: the first flange, the web, then the second flange.
        m_Sxx = GetPlasticModulus(prp);

        // Minor axis, plates stacked from the back of the web
        if (m_BF1 == m_BF2) {
            // Minor axis layers run from the back of the web. The first layer is the full-depth
            // web strip, the second is both flange outstands up to the narrower width.
            double[][] bfBothFlange = new double[3][3];

            bfBothFlange[1][1] = m_tw;
            bfBothFlange[1][2] = m_Depth * m_tw;
            bfBothFlange[2][1] = m_BF1;
            bfBothFlange[2][2] = (m_TF1 + m_TF2) * (m_BF1 - m_tw);
            m_Syy = GetPlasticModulus(bfBothFlange);

        } else {
            double[][] bf = new double[4][3];
            if (m_BF1 < m_BF2) {
                // First flange is the narrower
                bf[1][1] = m_tw;
                bf[1][2] = m_Depth * m_tw;
                bf[2][1] = m_BF1;
                bf[2][2] = (m_TF1 + m_TF2) * (m_BF1 - m_tw);
                bf[3][1] = m_BF2;
                // The third layer is the part of the wider flange beyond the narrower flange's
                // width.
                bf[3][2] = m_TF2 * (m_BF2 - m_BF1);
            } else {
                // Second flange is the narrower
                bf[1][1] = m_tw;
                bf[1][2] = m_Depth * m_tw;
                bf[2][1] = m_BF2;
                bf[2][2] = (m_TF2 + m_TF1) * (m_BF2 - m_tw);
                bf[3][1] = m_BF1;
                bf[3][2] = m_TF1 * (m_BF1 - m_BF2);
            }
            m_Syy = GetPlasticModulus(bf);
        }

        /* Shear centre of a channel with equal flanges */
        if ((m_BF1 == m_BF2) & (m_TF1 == m_TF2)) {
            // Set only for equal flanges. Otherwise m_SymChannelShearCentreMaj keeps its previous
            // value. The offset is added to Ybar, so the result is measured from the back of the
            // web.
            m_SymChannelShearCentreMaj = m_Ybar + GetChannelShearCentre(m_BF1, m_Depth, m_TF1, m_tw, m_Ixx);
        }

    }

    /* Recalculate the major axis properties of an I, channel or box section with a reduced web */
    public final void ReducedSection(String Shape, double Depth, double BF1, double TF1,
            double BF2, double TF2, double tw, double dist1, double dist2, double Inchf) {
        // Only I, channel and box shapes are recalculated. For "O" and any other code only m_Shape
        // changes. Minor axis and torsion values are left as they were.
        m_Shape = Shape;
        // Calculate the plate type section property
        if ((m_Shape.equals("I")) || (m_Shape.equals("[")) || (m_Shape.equals("[]"))) {
            m_Depth = Depth;
            m_BF1 = BF1;
            m_TF1 = TF1;
            m_BF2 = BF2;
            m_TF2 = TF2;
            m_tw = tw;
            // dist1, dist2 and Inchf become a, b and theta in ReducedWebSection.
            ReducedWebSection(dist1, dist2, Inchf);
        } else if (m_Shape.equals("O")) {
        }
    }

    /**
     * Sets m_Descriptor, m_Shape and m_Type from a section designation and returns whether a known
     * code was found. Entries start at index 1, and index 0 of SecCat is never read.
     */
    private boolean SectionTypeData(String Section) {

        String[] SecCat = new String[24];

        SecCat[1] = "UB";
        SecCat[2] = "UC";
        SecCat[3] = "PG";
        SecCat[4] = "W";
        SecCat[5] = "TFB";
        SecCat[6] = "RSC";
        SecCat[7] = "TFC";
        SecCat[8] = "PFC";
        SecCat[9] = "RHS";
        SecCat[10] = "SHS";
        SecCat[11] = "RHSF";
        SecCat[12] = "CHS";
        SecCat[13] = "HE";
        SecCat[14] = "HL";
        SecCat[15] = "IPE";
        SecCat[16] = "IPN";
        SecCat[17] = "UPN";
        SecCat[18] = "UAP";
        SecCat[19] = "S_";
        SecCat[20] = "M_";
        SecCat[21] = "C_";
        SecCat[22] = "MC";
        SecCat[23] = "STB";

        // Make comparisons case-insensitive
        String tmp = Section.toUpperCase();

        // The last matching code wins, and none leaves no descriptor
        m_Descriptor = null;
        for (int i = 1; i <= 23; i++) {
            if (tmp.contains(SecCat[i])) {
                // Codes are matched as substrings of the upper-cased ID, and a later code
                // overwrites an earlier one. For example, "200x100RHSF" matches "RHS" at 9 and
                // then "RHSF" at 11, so RHSF is kept.
                m_Descriptor = SecCat[i];
            }
        }

        // Set the shape and type from the descriptor
        if ("UB".equals(m_Descriptor) || "UC".equals(m_Descriptor) || "PG".equals(m_Descriptor) || "TFB".equals(m_Descriptor)) {
            m_Shape = "I";
            m_Type = 0;
        } else if ("RHS".equals(m_Descriptor) || "SHS".equals(m_Descriptor) || "RHSF".equals(m_Descriptor)) {
            m_Shape = "[]";
            m_Type = 4;
        } else if ("RSC".equals(m_Descriptor) || "TFC".equals(m_Descriptor) || "PFC".equals(m_Descriptor)) {
            m_Shape = "[";
            m_Type = 3;
        } else if ("CHS".equals(m_Descriptor)) {
            m_Shape = "O";
            m_Type = 2;
        } else if ("HL".equals(m_Descriptor) || "IPE".equals(m_Descriptor) || "IPN".equals(m_Descriptor)) {
            m_Shape = "I";
            m_Descriptor = "UB";
            m_Type = 0;
        } else if ("HE".equals(m_Descriptor)) {
            m_Shape = "I";
            m_Descriptor = "UC";
            m_Type = 0;
        } else if ("UPN".equals(m_Descriptor) || "UAP".equals(m_Descriptor)) {
            m_Shape = "[";
            m_Type = 3;
        } else if ("W".equals(m_Descriptor) || "S_".equals(m_Descriptor) || "M_".equals(m_Descriptor)) {
            m_Shape = "I";
            m_Descriptor = "UB";
            m_Type = 0;
        } else if ("C_".equals(m_Descriptor) || "MC".equals(m_Descriptor)) {
            m_Shape = "[";
            m_Type = 3;
        } else if ("STB".equals(m_Descriptor)) {
            m_Shape = "[]";
            m_Type = 4;
        } else {
            // Returns false without touching m_Shape or m_Type. When no code matched, m_Descriptor
            // is null and every comparison fails, so the result is false.
            return false;
        }

        return true;
    }

    // Class methods -------------------------------------------------------------------------------------

    /* Effective radius of gyration rt of a symmetric I beam for allowable stress design.
     Lx is the unbraced length of the compression flange. */
    public final Object rtAISC_WSD_SymmetricIbeam(double Lx) {
        // Returns a boxed Double as Object. Lx must be in the same length units as the section.
        double IW;

        // Torsional constant of the two flanges and the web
        IW = (m_BF1 * 2 * Math.pow(m_TF1, 3) + m_Depth * Math.pow(m_tw, 3)) / 3.0;

        // rt = sqrt(Iyy/(2*Zxxt) * sqrt(D^2 + 0.156*Lx^2*IW/Iyy)). It uses the top-side modulus
        // and the first flange only.
        return Math.sqrt((this.m_Iyy / (this.m_Zxxt * 2)) * Math.sqrt(Math.pow(m_Depth, 2) + Math.pow(Lx, 2) * 0.156 * IW / m_Iyy));
    }

    /* Radius of gyration of the compression flange plus one sixth of the web about the minor axis */
    public final double rtSymmetricIbeam() {
        double Area, Iyy, rt, tc, bf;

        // tc is a sixth of the clear web. The bottom flange is taken as the same thickness as the
        // top.
        tc = (m_Depth - 2 * m_TF1) / 6.0;
        bf = m_BF1;
        Area = m_TF1 * bf + m_tw * tc;
        Iyy = m_TF1 * Math.pow(bf, 3) / 12.0 + tc * Math.pow(m_tw, 3) / 12.0;
        rt = Math.sqrt(Iyy / Area);

        return rt;
    }

    /* Radius of gyration of the compression flange plus one sixth of both webs about the minor axis */
    public final double rtRHSsection() {
        double Area, Iyy, rt;
        double tc, bf;

        tc = (m_Depth - m_TF1 - m_TF2) / 6.0;
        bf = m_BF1;
        // tc of both webs together. In the Iyy below, each web is offset (bf - tw)/2 from the
        // centre line.
        double AreaWeb = tc * 2.0 * m_tw;
        Area = bf * m_TF1 + AreaWeb;
        // Flange plus both web parts, each web offset from the centre line
        Iyy = m_TF1 * Math.pow(bf, 3) / 12.0 + (tc * Math.pow(m_tw, 3) / 12.0 + AreaWeb / 2.0 * Math.pow((bf - m_tw) / 2.0, 2)) * 2.0;

        rt = Math.sqrt(Iyy / Area);

        return rt;
    }

    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the second moment of area Ix of an I beam with a cover plate on the top flange.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the cover plate.
     */
    public final double GetIxIbeamCoverPlate(float Dia, float Bf1, float Tf1, float tw,
            float Bcp, float Tcp, float Bfe, float Tfe) {
        // Cross sectional area
        double Afe = Bfe * Tfe;
        // Heights are measured from the bottom edge of the beam. The cover plate sits on top, so
        // its centre is above Dia.
        double Acp = Bcp * Tcp;
        // Products and differences of two float parameters are evaluated in float before widening
        // to double.
        float Htw = Dia - Tf1 - Tcp;
        double tw1 = tw;
        double Atw1 = Htw * tw1;
        double Adia = Bf1 * Tf1;

        // Calculate coordinates of centroids of individual areas
        double d2 = Dia - Tf1 / 2.0F;
        double d3 = Tcp / 2.0F;
        double d4 = Htw / 2.0F + Tcp;
        // The cover plate centre is Tfe/2 above the beam's top edge.
        double d5 = Dia + Tfe / 2.0F;

        // Height of the centroid above the bottom edge
        double Ybar = (Adia * d2 + Acp * d3 + Atw1 * d4 + Afe * d5) / (Afe + Atw1 + Adia + Acp);

        /* Sum of (I + A*y^2) about the major axis */
        double Ixx = Bf1 * Math.pow(Tf1, 3) / 12.0F + Adia * Math.pow((Ybar - d2), 2);
        Ixx = Ixx + (Bcp * Math.pow(Tcp, 3) / 12.0F + Acp * Math.pow((Ybar - d3), 2));
        Ixx = Ixx + (Math.pow(Htw, 3) * tw1 / 12.0F + Atw1 * Math.pow((Ybar - d4), 2));
        Ixx = Ixx + (Bfe * Math.pow(Tfe, 3) / 12.0F + Afe * Math.pow((Ybar - d5), 2));

        // The returned value is about the combined centroid, Ybar.
        return Ixx;
    }

    // Methods --------------------------------------------------------------------------------------------------------------------------------


    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the plastic section modulus Sx of an I beam with a cover plate on the top flange.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the cover plate.
     */
    public final double GetSxIbeamCoverPlate(float Dia, float Bf1, float Tf1, float tw, float Bcp, float Tcp, float Bfe, float Tfe) {
        // Cross sectional area
        double Afe = (double) Bfe * Tfe;
        double Acp = Bcp * Tcp;
        double Htw = Dia - Tf1 - Tcp;
        double tw1 = tw;
        double Atw1 = Htw * tw1;
        double Adia = Bf1 * Tf1;
        // The flange areas are grouped only for the first test. Each case below measures dPNA down
        // from the top edge of the plate that contains it.
        double Aflanges = Adia + Acp;

        // First moments of each plate about the plastic neutral axis
        double Scp, Stf, Sweb, Sbf;
        // The tests run from the top plate down, and the first one that holds places the axis.
        // Each compares the area above a plate's bottom edge with the area below.
        if (Afe >= Aflanges + Atw1) {
            // N.A. is inside the cover plate, measured from its top edge
            double dPNA = (Afe + Aflanges + Atw1) / (Bfe * 2.0);
            // dPNA = A/(2*Bfe), the depth into the cover plate that holds half the total area.
            double dBelow = Tfe - dPNA;
            Scp = Math.pow(dPNA, 2) * Bfe / 2.0 + Bfe * Math.pow(dBelow, 2) / 2.0;
            Stf = Adia * (Tf1 / 2.0F + dBelow);
            double dWebTop = dBelow + Tf1;
            Sweb = Atw1 * (Htw / 2.0 + dWebTop);
            Sbf = Acp * (dWebTop + Htw + Tcp / 2.0F);
        } else if (Afe + Adia >= Atw1 + Acp) {
            // N.A. is inside the top flange, measured from its top edge
            double dPNA = (Adia + Atw1 + Acp - Afe) / (Bf1 * 2.0F);
            // Area above the axis = Afe + Bf1*dPNA = A/2, which gives the dPNA above.
            Scp = Afe * (Tfe / 2.0F + dPNA);
            Stf = Bf1 * Math.pow(Tf1 - dPNA, 2) / 2.0 + Math.pow(dPNA, 2) * Bf1 / 2.0;
            Sweb = Atw1 * (Htw / 2.0 + Tf1 - dPNA);
            Sbf = Acp * (Tf1 + Htw + Tcp / 2.0F - dPNA);
        } else if (Afe + Adia + Atw1 >= Acp) {
            // N.A. is inside the web, measured from its top edge
            double dPNA = (Atw1 + Acp - Afe - Adia) / (tw * 2.0F);
            Scp = Afe * (Tfe / 2.0F + Tf1 + dPNA);
            Stf = Adia * (Tf1 / 2.0F + dPNA);
            double dWebBelow = Htw - dPNA;
            Sweb = Math.pow(dPNA, 2) * tw1 / 2.0 + tw1 * Math.pow(dWebBelow, 2) / 2.0;
            Sbf = (dWebBelow + Tcp / 2.0F) * Acp;
        } else {
            // N.A. is inside the bottom flange, measured from its top edge
            double dPNA = (Acp - Afe - Adia - Atw1) / (Bcp * 2.0F);
            double dBottom = dPNA + Htw;
            Scp = (Tf1 + dBottom + Tfe / 2.0F) * Afe;
            Stf = Adia * (dBottom + Tf1 / 2.0F);
            Sweb = Atw1 * (Htw / 2.0 + dPNA);
            Sbf = Math.pow(dPNA, 2) * Bcp / 2.0 + Bcp * Math.pow(Tcp - dPNA, 2) / 2.0;
        }

        // Plastic section modulus
        return Scp + Stf + Sweb + Sbf;
    }

    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the second moment of area Ix of an I beam with top and bottom cover plates.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the top cover plate, Pw and Pt the bottom cover plate.
     */
    public final double GetIxIbeamTwoCoverPlates(float Dia, float Bf1, float Tf1, float tw,
            float Bcp, float Tcp, float Bfe, float Tfe, float Pw, float Pt) {
        // Cross sectional area
        double Adia = (double) Bf1 * Tf1;
        // Each product is widened to double before multiplying, unlike the single cover plate
        // routine.
        double Acp = (double) Bcp * Tcp;
        double Afe = (double) Bfe * Tfe;
        double Aplate = (double) Pw * Pt;
        double Htw = (double) Dia - Tf1 - Tcp;
        double Atw = Htw * tw;

        // Heights are measured from the bottom edge of the beam proper. The bottom plate hangs
        // below it.
        double Atotal = Adia + Acp + Atw + Afe + Aplate;

        // Calculate coordinates of centroids of individual areas
        double d2 = Dia - Tf1 / 2.0;
        double d3 = Tcp / 2.0;
        double d4 = Htw / 2.0 + Tcp;
        double d5 = Dia + Tfe / 2.0;
        // The bottom plate centre is negative, Pt/2 below the beam's bottom edge.
        double d6 = -Pt / 2.0;

        // Height of the centroid above the bottom edge of the beam
        double Ybar = (Adia * d2 + Acp * d3 + Atw * d4 + Afe * d5 + Aplate * d6) / Atotal;

        /* Sum of (I + A*y^2) about the major axis */
        double Ixx = Bf1 * Math.pow(Tf1, 3) / 12.0 + Adia * Math.pow((Ybar - d2), 2);
        Ixx = Ixx + (Bcp * Math.pow(Tcp, 3) / 12.0 + Acp * Math.pow((Ybar - d3), 2));
        Ixx = Ixx + (Math.pow(Htw, 3) * tw / 12.0 + Atw * Math.pow((Ybar - d4), 2));
        Ixx = Ixx + (Math.pow(Tfe, 3) * Bfe / 12.0 + Afe * Math.pow((Ybar - d5), 2));
        Ixx = Ixx + (Math.pow(Pt, 3) * Pw / 12.0 + Aplate * Math.pow((Ybar - d6), 2));

        return Ixx;
    }
    // Methods --------------------------------------------------------------------------------------------------------------------------------

    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the plastic section modulus Sx of an I beam with top and bottom cover plates.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the top cover plate, Pw and Pt the bottom cover plate.
     */
    public final double GetSxIbeamTwoCoverPlates(double Dia, double Bf1, double Tf1, double tw,
            float Bcp, float Tcp, float Bfe, float Tfe, float Pw, float Pt) {

        // Cross sectional area
        double Afe = (double) Bfe * Tfe;
        // Layers are stacked from the top of the cover plate, and each edge is the running total
        // of the thicknesses above it.
        double Acp = (double) Bcp * Tcp;
        double Htw = Dia - Tf1 - Tcp;
        double Atw1 = Htw * tw;
        double Adia = Bf1 * Tf1;
        double Aplate = (double) Pw * Pt;

        // Plates stacked from the top cover plate down: edge height and area
        double[][] prp = new double[6][3];
        // Row 0 is left at zero as the starting edge that GetPlasticModulus expects.
        prp[1][1] = Tfe;
        prp[1][2] = Afe;
        prp[2][1] = prp[1][1] + Tf1;
        prp[2][2] = Adia;
        prp[3][1] = prp[2][1] + Htw;
        prp[3][2] = Atw1;
        prp[4][1] = prp[3][1] + Tcp;
        prp[4][2] = Acp;
        prp[5][1] = prp[4][1] + Pt;
        prp[5][2] = Aplate;

        // Cover plate, top flange, web, bottom flange, bottom plate. Total depth is Tfe + Tf1 +
        // Htw + Tcp + Pt.
        return GetPlasticModulus(prp);

    }

    // ----------------------------------------------------------------------------------------------------------------------------------------
    // Converts every dimension and property by the ratio given by the conversion code, e.g. "mm_in"
    public final void ConvertUnits(String Units) {
        // An unknown code leaves Conv at 1.0 and mUnits unchanged, so every division below is a
        // no-op.
        double Conv = 1.0;

        // The code reads source_target and the stored values are divided by Conv. Example: "mm_in"
        // gives Conv = 25.4, so a depth of 254 mm becomes 10 in.
        if (Units.equals("mm_in")) {
            Conv = 25.4;
            mUnits = "in";
        } else if (Units.equals("in_mm")) {
            Conv = 1.0 / 25.4;
            mUnits = "mm";
        } else if (Units.equals("mm_cm")) {
            Conv = 10;
            mUnits = "cm";
        } else if (Units.equals("cm_mm")) {
            Conv = 0.1;
            mUnits = "mm";
        } else if (Units.equals("cm_in")) {
            Conv = 2.54;
            mUnits = "in";
        } else if (Units.equals("in_cm")) {
            Conv = 1.0 / 2.54;
            mUnits = "cm";
        } else if (Units.equals("mm_m")) {
            Conv = 1000;
            mUnits = "m";
        } else if (Units.equals("m_mm")) {
            Conv = 1.0 / 1000.0;
            mUnits = "mm";
        }

        // Use the ratio to convert all the section dimensions to the new units
        m_Depth = m_Depth / Conv;
        m_BF = m_BF / Conv;
        m_BF1 = m_BF1 / Conv;
        m_BF2 = m_BF2 / Conv;
        m_TF = m_TF / Conv;
        m_TF1 = m_TF1 / Conv;
        m_TF2 = m_TF2 / Conv;
        m_tw = m_tw / Conv;
        m_radius = m_radius / Conv;
        // Each value is divided by Conv raised to its length dimension: 2 for areas, 3 for section
        // moduli, 4 for second moments and torsion constants. Example: 1.0e6 mm^4 / 25.4^4 = 2.40
        // in^4.
        m_Area = m_Area / Math.pow(Conv, 2);
        m_Ixx = m_Ixx / Math.pow(Conv, 4);
        m_Iyy = m_Iyy / Math.pow(Conv, 4);
        m_rxx = m_rxx / Conv;
        m_ryy = m_ryy / Conv;
        m_rt = m_rt / Conv;
        m_rsc_y = m_rsc_y / Conv;
        m_Xbar = m_Xbar / Conv;
        m_Ybar = m_Ybar / Conv;
        m_Zxx = m_Zxx / Math.pow(Conv, 3);
        m_Zxxt = m_Zxxt / Math.pow(Conv, 3);
        m_Zxxb = m_Zxxb / Math.pow(Conv, 3);
        m_Zyy = m_Zyy / Math.pow(Conv, 3);
        m_Zyyl = m_Zyyl / Math.pow(Conv, 3);
        m_Zyyr = m_Zyyr / Math.pow(Conv, 3);
        m_Sxx = m_Sxx / Math.pow(Conv, 3);
        m_Syy = m_Syy / Math.pow(Conv, 3);
        m_Jtorsion = m_Jtorsion / Math.pow(Conv, 4);
        // The warping constant has dimension length^6. Theta is an angle and the section classes
        // are counts, so they are not converted.
        m_Iwarping = m_Iwarping / Math.pow(Conv, 6);
        mWebStiffenerCentres = mWebStiffenerCentres / Conv;
        mEffArea = mEffArea / Math.pow(Conv, 2);
        mEffIxx = mEffIxx / Math.pow(Conv, 4);
        mEffIyy = mEffIyy / Math.pow(Conv, 4);
        mEffZxx = mEffZxx / Math.pow(Conv, 3);
        mEffZyy = mEffZyy / Math.pow(Conv, 3);
        mEffSxx = mEffSxx / Math.pow(Conv, 3);
        mEffSyy = mEffSyy / Math.pow(Conv, 3);
        m_SymChannelShearCentreMaj = m_SymChannelShearCentreMaj / Conv;
        mAISC2005_hc1 = mAISC2005_hc1 / Conv;
        mAISC2005_hc2 = mAISC2005_hc2 / Conv;
        mAISC2005_hp1 = mAISC2005_hp1 / Conv;
        mAISC2005_hp2 = mAISC2005_hp2 / Conv;
        m_Ixy = m_Ixy / Math.pow(Conv, 4);
        m_Iuu = m_Iuu / Math.pow(Conv, 4);
        m_Ivv = m_Ivv / Math.pow(Conv, 4);
        m_Zxx1 = m_Zxx1 / Math.pow(Conv, 3);
        m_Zxx2 = m_Zxx2 / Math.pow(Conv, 3);
        m_Zyy1 = m_Zyy1 / Math.pow(Conv, 3);
        m_Zyy2 = m_Zyy2 / Math.pow(Conv, 3);
        m_Zuu1 = m_Zuu1 / Math.pow(Conv, 3);
        m_Zvv1 = m_Zvv1 / Math.pow(Conv, 3);
        m_Zuu2 = m_Zuu2 / Math.pow(Conv, 3);
        m_Zvv2 = m_Zvv2 / Math.pow(Conv, 3);
        m_Zuu3 = m_Zuu3 / Math.pow(Conv, 3);
        m_Zvv3 = m_Zvv3 / Math.pow(Conv, 3);
        m_cx = m_cx / Conv;
        m_cy = m_cy / Conv;
        m_Bw = m_Bw / Conv;
        m_w0 = m_w0 / Conv;
        m_r0 = m_r0 / Conv;
        m_Z0 = m_Z0 / Conv;
        m_AreaEff = m_AreaEff / Math.pow(Conv, 2);
        m_ruu = m_ruu / Conv;
        m_rvv = m_rvv / Conv;

    }

    // ---- Private Methods --------------------------------------------------------------

    // Major axis properties with the web reduced to a top part of depth a and a bottom part of depth b + theta
    private void ReducedWebSection(double a, double b, double theta) {
        // For a box the stored m_tw is doubled and stays doubled after this returns, so later
        // reads of tweb() see both webs together.
        if (m_Shape.equals("[]")) {
            // Change RHS or SHS section to a two web section
            m_tw = 2.0 * m_tw;
        }

        // The web is split into a top part of depth a under flange 1 and a bottom part of depth b
        // + theta over flange 2. Any web between the two parts is left out. Example: D = 300,
        // flanges 10, a = 100, b + theta = 120 drops 60 of the 280 clear web.
        double Area1 = m_BF1 * m_TF1;
        double Area2 = m_BF2 * m_TF2;
        double Area3 = a * m_tw;
        double Area4 = (b + theta) * m_tw;
        // Overwrites the gross area, so Area() afterwards returns the reduced area.
        m_Area = Area1 + Area2 + Area3 + Area4;

        // Centroid heights of the parts measured from the bottom edge
        double y1 = m_Depth - m_TF1 / 2.0F;
        // y3 hangs the top web part from the underside of flange 1, and y4 stands the bottom part
        // on flange 2.
        double y2 = m_TF2 / 2.0F;
        double y3 = m_Depth - m_TF1 - a / 2.0F;
        double y4 = m_TF2 + (b + theta) / 2.0F;

        // Height of the centroid above the bottom edge
        m_Xbar = (Area1 * y1 + Area2 * y2 + Area3 * y3 + Area4 * y4) / m_Area;

        // For shortening the calculations
        double Isum = 0.0;

        // Flange 1 MOI
        double Iplate = m_BF1 * Math.pow(m_TF1, 3.0) / 12.0F;
        m_Ixx = Isum + Iplate + Area1 * Math.pow((y1 - m_Xbar), 2);
        Isum = m_Ixx;

        // Flange 2 MOI
        Iplate = m_BF2 * Math.pow(m_TF2, 3.0) / 12.0F;
        m_Ixx = Isum + (Iplate + Area2 * Math.pow((y2 - m_Xbar), 2));
        Isum = m_Ixx;

        // Web 1 MOI
        Iplate = m_tw * Math.pow(a, 3.0) / 12.0F;
        m_Ixx = Isum + (Iplate + Area3 * Math.pow((y3 - m_Xbar), 2));
        Isum = m_Ixx;

        // Web 2 MOI
        Iplate = m_tw * Math.pow(b + theta, 3.0) / 12.0F;
        m_Ixx = Isum + (Iplate + Area4 * Math.pow((y4 - m_Xbar), 2));

        // Elastic section modulus
        m_Zxxt = m_Ixx / (m_Depth - m_Xbar);
        // Only major axis values are refreshed. Zyy, Iyy and the plastic moduli stay from the full
        // section.
        m_Zxxb = m_Ixx / m_Xbar;
        m_Zxx = Math.min(m_Zxxt, m_Zxxb);

        /* Radius of gyration */
        m_rxx = Math.sqrt(m_Ixx / m_Area);

    }

    // ----------------------------------------------------------------------------------------------------------------------------------------
    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the second moment of area Ix of an I beam with flange extension plates.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the top extension plate, Pw and Pt the bottom extension plate.
     */
    public final double GetIxIbeamFlangeExtensionPlates(
            double Dia, double Bf1, double Tf1, double tw,
            double Bcp, double Tcp, double Bfe, double Tfe, double Pw, double Pt) {

        // Cross sectional area
        double Adia = Bf1 * Tf1;
        // Extension plates sit beside the flanges and share their outer faces, not on top of them.
        double Acp = Bcp * Tcp;
        double Afe = Bfe * Tfe;
        double Aplate = Pw * Pt;
        double Htw = Dia - Tf1 - Tcp;
        double Atw1 = Htw * tw;

        // Centroid heights of the parts measured from the bottom edge
        double y1 = Dia - Tf1 / 2.0;
        double y2 = Tcp / 2.0;
        double y3 = Htw / 2.0 + Tcp;
        // The top plate is flush with the top edge and the bottom plate with the bottom edge.
        double y4 = Dia - Tfe / 2.0;
        // Heights are measured from the bottom edge, so the bottom plate centre is at Pt/2.
        double y5 = Pt / 2.0;

        // Height of the centroid above the bottom edge
        double Ybar = (Adia * y1 + Acp * y2 + Atw1 * y3 + Afe * y4 + Aplate * y5) / (Adia + Acp + Atw1 + Afe + Aplate);

        /* Sum of (I + A*y^2) about the major axis */
        double Isum = 0.0;
        double Ixx = Math.pow(Tf1, 3) * Bf1 / 12.0 + Adia * Math.pow((Ybar - y1), 2);
        Isum = Isum + Ixx;

        double Ixx2 = Math.pow(Tcp, 3) * Bcp / 12.0 + Acp * Math.pow((Ybar - y2), 2);
        Isum = Isum + Ixx2;

        double Ixx3 = Math.pow(Htw, 3) * tw / 12.0 + Atw1 * Math.pow((Ybar - y3), 2);
        Isum = Isum + Ixx3;

        double Ixx4 = Math.pow(Tfe, 3) * Bfe / 12.0 + Afe * Math.pow((Ybar - y4), 2);
        Isum = Isum + Ixx4;

        double Ixx5 = Math.pow(Pt, 3) * Pw / 12.0 + Aplate * Math.pow((Ybar - y5), 2);
        Isum = Isum + Ixx5;

        // Second moment of area
        return Isum;
    }

    /*-------------------------------------------------------------------------------------------------------------------------------------------
     Calculate the plastic section modulus Sx of an I beam with flange extension plates.
     Bcp and Tcp are the bottom flange, Bfe and Tfe the top extension plate, Pw and Pt the bottom extension plate.
     */
    public final double GetSxIbeamFlangeExtensionPlates(
            float Dia, float Bf1, float Tf1, float tw, float Bcp,
            float Tcp, float Bfe, float Tfe, float Pw, float Pt) {
        // Cross sectional area
        double Adia = (double) Bf1 * Tf1;
        // Layers run down from the top edge. Each row holds the depth of its lower edge and its
        // area.
        double Acp = (double) Bcp * Tcp;
        double Afe = (double) Bfe * Tfe;
        double Aplate = (double) Pw * Pt;
        double Htw = (double) Dia - Tf1 - Tcp;
        double Atw1 = Htw * tw;

        // Layers stacked from the top edge: bottom edge depth and area
        double[][] prp = new double[6][3];

        // Top flange and top extension plate
        if (Tfe < Tf1) {
            // The thinner plate and the matching flange depth form one layer. The remaining flange
            // thickness forms the next layer.
            prp[1][1] = Tfe;
            prp[1][2] = Afe + (double) Bf1 * Tfe;
            prp[2][1] = Tf1;
            prp[2][2] = Bf1 * ((double) Tf1 - Tfe);
        } else if (Tfe == Tf1) {
            // Equal thicknesses split the combined plate and flange into two layers of equal area
            // at half depth.
            prp[1][1] = Tfe / 2.0;
            prp[1][2] = (Afe + Adia) / 2.0;
            prp[2][1] = Tf1;
            prp[2][2] = prp[1][2];
        } else if (Tfe > Tf1) {
            // The first layer is the full flange plus the plate alongside it. Beyond Tf1 the plate
            // and the web share the next layer, so its width is Bfe + tw.
            prp[1][1] = Tf1;
            prp[1][2] = (double) Bfe * Tf1 + Adia;
            prp[2][1] = Tfe;
            // The web strip counted here is removed from the web layer below.
            prp[2][2] = ((double) Tfe - Tf1) * ((double) Bfe + tw);
        }

        // Web, less any part already taken with the extension plates
        if (Tfe <= Tf1) {
            // The web layer ends where the bottom flange begins, unless a thicker bottom plate has
            // already claimed the lower web strip.
            if (Pt <= Tcp) {
                prp[3][1] = Tf1 + Htw;
                prp[3][2] = Atw1;
            } else {
                // dExtra is how far the bottom plate extends above the bottom flange. That web
                // strip moves into the bottom layer.
                double dExtra = (double) Pt - Tcp;
                prp[3][1] = Tf1 + Htw - dExtra;
                prp[3][2] = Atw1 - tw * dExtra;
            }
        } else if (Pt <= Tcp) {
            prp[3][1] = Tf1 + Htw;
            prp[3][2] = Atw1 - tw * ((double) Tfe - Tf1);
        } else {
            prp[3][1] = Tf1 + Htw - ((double) Pt - Tcp);
            double dWebCut = tw * ((double) Tfe - Tf1);
            prp[3][2] = Atw1 - dWebCut - tw * ((double) Pt - Tcp);
        }

        // Bottom flange and bottom extension plate
        if (Pt < Tcp) {
            // A thinner bottom plate leaves only flange above it. Flange and plate together form
            // the last layer.
            prp[4][1] = (double) Dia - Pt;
            prp[4][2] = ((double) Tcp - Pt) * Bcp;
            prp[5][1] = Dia;
            prp[5][2] = ((double) Pw + Bcp) * Pt;
        } else if (Pt == Tcp) {
            // Equal thicknesses split flange and plate into two layers of equal area at half
            // depth.
            prp[4][1] = Dia - Pt / 2.0;
            prp[4][2] = (Aplate + Acp) / 2.0;
            prp[5][1] = Dia;
            prp[5][2] = prp[4][2];
        } else {
            // A thicker plate puts plate plus web over the extra depth, then flange plus plate
            // over Tcp.
            prp[4][1] = (double) Dia - Tcp;
            prp[4][2] = ((double) Pt - Tcp) * ((double) Pw + tw);
            prp[5][1] = Dia;
            prp[5][2] = Acp + (double) Pw * Tcp;
        }

        // Plastic section modulus
        return GetPlasticModulus(prp);
    }

    /* Plastic section modulus of a stack of rectangular layers.
     Each row of pts holds the far edge position of the layer in [1] and its area in [2],
     the layers following each other from one edge of the section. */
    private double GetPlasticModulus(double[][] pts) {

        // Plastic modulus of a stack of layers. Row 0 of every caller's array is left at zero, so
        // it acts as a zero-area layer whose far edge is the starting edge. Rows 1 upward hold the
        // real layers in order, each with its far edge position and its area.
        double[] CumulativeArea = new double[pts.length];  // Cumulative area up to and including each layer
        double[] LayerCentroid = new double[pts.length];
        double Area;
        double AreaHalf = 0.0;
        double NA;
        double TempDis; // Distance from the layer centroid to the neutral axis

        double Sxx = 0;

        // Cumulative areas and layer centroids
        double AreaTemp = 0.0;
        // Row 0 adds no area, and its edge of 0 makes row 1's centroid half of row 1's edge. Each
        // later centroid sits midway between its own edge and the previous one.
        for (int i = 0; i < pts.length; i++) {
            AreaTemp += pts[i][2];
            CumulativeArea[i] = AreaTemp;
            if (i == 0) {
                LayerCentroid[i] = pts[i][1] / 2.0;
            } else {
                LayerCentroid[i] = pts[i - 1][1] + (pts[i][1] - pts[i - 1][1]) / 2.0;
            }
        }

        // Total Area of the whole section
        Area = AreaTemp;

        // Find the first layer where the cumulative area reaches half the total area
        int MaxVectorPos = 0;
        // Because row 0 adds nothing, a positive total area means the search never stops at row 0,
        // so MaxVectorPos - 1 is always a valid row. With zero total area, 0 >= 0 stops the search
        // at row 0 and the read of row -1 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pts.length; i++) {
            if (CumulativeArea[i] >= (Area / 2.0)) {
                MaxVectorPos = i;
                break;
            }
        }

        // Area of that layer needed to reach half the total area
        AreaHalf = (Area / 2.0) - CumulativeArea[MaxVectorPos - 1];

        // AreaHalf is how much of the split layer lies on the near side of the neutral axis. The
        // neutral axis depth inside that layer assumes the layer has constant width, so depth is
        // proportional to area.
        double PartialElementHeight;
        if (MaxVectorPos == 0) {
            PartialElementHeight = pts[MaxVectorPos][1];
        } else {
            // Thickness of the layer that contains the neutral axis
            PartialElementHeight = pts[MaxVectorPos][1] - pts[MaxVectorPos - 1][1];
        }

        // Depth into that layer to the neutral axis
        double PartialElementWidth = AreaHalf * PartialElementHeight / pts[MaxVectorPos][2];

        if (MaxVectorPos == 0) { //it is in the first element
            NA = PartialElementWidth;
        } else {
            // The neutral axis position
            NA = pts[MaxVectorPos - 1][1] + PartialElementWidth;
        }

        // Sum the first moments of area about the neutral axis
        for (int i = 0; i < pts.length; i++) {
            // The split layer contributes each part's area times half its depth. Every other layer
            // contributes area times centroid distance. For the example: 1500 * 145 * 2 + 840 * 70
            // + 840 * 70 = 552600.
            if (i == MaxVectorPos) {// the layer is split by the neutral axis
                Sxx = Sxx + AreaHalf * PartialElementWidth / 2.0 + (pts[MaxVectorPos][2] - AreaHalf) * (PartialElementHeight - PartialElementWidth) / 2.0;
            } else {
                TempDis = Math.abs(LayerCentroid[i] - NA);
                Sxx += (pts[i][2] * TempDis);
            }
        }

        // Row 0 contributes nothing because its area is zero.
        return Sxx;
    }

    /* Shear centre offset of a channel with equal flanges, measured from the centroid
     along the minor axis, from the flange width and the depth. */
    private double GetChannelShearCentre(double Bflange, double Depth, double Tf1, double tw, double Ixx) {
        double dbody;
        double TempR;

        // dbody is half the depth
        dbody = Depth / 2.0;
        TempR = (Depth - Tf1) * (Bflange * Tf1 * (Bflange / 2.0 - tw / 2.0) * (dbody - Tf1 / 2.0) + (dbody - Tf1) * tw * 0 * ((dbody - Tf1) / 2));
        return TempR / Ixx;
    }
}
