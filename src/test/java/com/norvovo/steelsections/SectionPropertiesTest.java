package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules of cSectionProperties, each against values worked out by hand from the plates.
 */
public class SectionPropertiesTest {

    private static void near(double expected, double actual) {
        assertEquals(expected, actual, Math.abs(expected) * 1e-6 + 1e-9);
    }

    private static cSectionProperties section(String shape, double depth, double b1, double t1,
            double b2, double t2, double tw) {
        cSectionProperties s = new cSectionProperties();
        s.SetDimensionsByShape(shape, depth, b1, t1, b2, t2, tw);
        return s;
    }

    private static cSectionProperties ibeam() {
        return section("I", 300, 150, 10, 150, 10, 6);
    }

    @Test
    public void iSection() {
        cSectionProperties s = ibeam();
        near(4680, s.Area());
        near(150, s.xbar());
        near(75, s.ybar());
        near(74076000, s.Ixx());
        near(5630040, s.Iyy());
        near(493840, s.Zxx());
        near(75067.2, s.Zyy());
        near(552600, s.Sxx());
        near(115020, s.Syy());
        near(120160, s.Jtorsion());
        // h^2 t b^3 / 24, h = 290 between flange centres
        near(290.0 * 290 * 10 * 150 * 150 * 150 / 24, s.Iwarping());
        near(Math.sqrt(74076000 / 4680.0), s.rxx());
    }

    @Test
    public void iSectionPlasticAxisInEitherFlange() {
        // Tee 100 deep, flange 200 x 20, web 10: the axis lies 12 into the flange
        cSectionProperties tee = section("T", 100, 200, 20, 0, 0, 10);
        near(4800, tee.Area());
        near(200 * 12 * 6 + 200 * 8 * 4 + 800 * 48, tee.Sxx());
        near(tee.Ixx() / (100 - tee.xbar()), tee.Zxxt());
        near(tee.Ixx() / tee.xbar(), tee.Zxxb());

        // Bottom flange 300 x 20 outweighs the rest: the axis lies 14.5 above the bottom
        cSectionProperties i = section("I", 200, 100, 10, 300, 20, 10);
        near(300 * 14.5 * 14.5 / 2 + 300 * 5.5 * 5.5 / 2 + 1000 * 180.5 + 1700 * 90.5, i.Sxx());
        near(i.Iyy() / 150, i.Zyy());
    }

    @Test
    public void channel() {
        cSectionProperties s = section("[", 200, 80, 10, 80, 10, 8);
        near(3040, s.Area());
        near(100, s.xbar());
        near(69760 / 3040.0, s.ybar());
        near(18341333.333333, s.Ixx());
        near(1843244.912281, s.Iyy());
        near(183413.333333, s.Zxx());
        near(1843244.912281 / (69760 / 3040.0), s.Zyyl());
        near(1843244.912281 / (80 - 69760 / 3040.0), s.Zyyr());
        near(32307.798278, s.Zyy());
        near(2 * 800 * 95 + 2 * 8 * 90 * 45, s.Sxx());
        // Axis 7.6 from the back of the web
        near(1520 * 3.8 + 80 * 0.2 + 1440 * 36.4, s.Syy());
        near(84053.333333, s.Jtorsion());
    }

    @Test
    public void channelWithUnequalFlangesTakesPlasticLayersInTurn() {
        // Web 200 x 8, flanges 80 x 10 and 60 x 10
        cSectionProperties s = section("[", 200, 80, 10, 60, 10, 8);
        near(2840, s.Area());
        // Half the area, 1420, lies within 7.1 of the back of the web
        near(1420 * 3.55 + 200 * 0.9 * 0.45 + 2 * 10 * 52 * (34 - 7.1) + 10 * 20 * (70 - 7.1), s.Syy());
    }

    @Test
    public void box() {
        cSectionProperties s = section("[]", 200, 100, 5, 100, 5, 5);
        near(2900, s.Area());
        near(100, s.xbar());
        near(50, s.ybar());
        near((100 * 200.0 * 200 * 200 - 90 * 190.0 * 190 * 190) / 12, s.Ixx());
        near((200 * 100.0 * 100 * 100 - 190 * 90.0 * 90 * 90) / 12, s.Iyy());
        near(s.Ixx() / 100, s.Zxx());
        near(s.Iyy() / 50, s.Zyy());
        near((100 * 200.0 * 200 - 90 * 190.0 * 190) / 4, s.Sxx());
        near((200 * 100.0 * 100 - 190 * 90.0 * 90) / 4, s.Syy());
        // Uniform wall: perimeter 580 and enclosed area 18525 on the mid-line
        near(125 * 580 / 3.0 + 4 * 18525.0 * 18525 * 5 / 580, s.Jtorsion());

        // No flange thickness means the wall thickness all round
        cSectionProperties uniform = section("[]", 200, 100, 0, 100, 0, 5);
        near(s.Area(), uniform.Area());
        near(s.Jtorsion(), uniform.Jtorsion());
        near(5, uniform.Tflange());

        // Walls of other thicknesses: closed cell only
        cSectionProperties thick = section("[]", 200, 100, 8, 100, 8, 6);
        near(4 * 18048.0 * 18048 / (100 / 8.0 * 2 + 2 * 184 / 6.0), thick.Jtorsion());
    }

    @Test
    public void tube() {
        cSectionProperties s = new cSectionProperties();
        s.SetDimensionsByShape("O", 100, 5);
        double area = Math.PI / 4 * (100 * 100 - 90 * 90);
        double second = Math.PI / 64 * (1e8 - 90.0 * 90 * 90 * 90);
        assertEquals(area, s.Area(), area * 1e-5);
        assertEquals(second, s.Ixx(), second * 1e-5);
        assertEquals(second, s.Iyy(), second * 1e-5);
        assertEquals(second / 50, s.Zxx(), second * 1e-5);
        near((1e6 - 729000) / 6, s.Sxx());
        near(s.Sxx(), s.Syy());
        assertEquals(2 * second, s.Jtorsion(), second * 1e-5);
        near(50, s.xbar());
        near(Math.sqrt(s.Ixx() / s.Area()), s.rxx());
    }

    @Test
    public void angle() {
        cSectionProperties s = section("L", 100, 75, 0, 0, 0, 8);
        near(1336, s.Area());
        near(31.544910, s.Cx());
        near(19.044910, s.Cy());
        near(1348672.638723, s.Ixx());
        near(656122.638723, s.Iyy());
        near(-553652.694611, s.Ixy());
        near(1655419.599973, s.Iuu());
        near(349375.677473, s.Ivv());
        near(19701.568463, s.Zxx1());
        near(42754.049101, s.Zxx2());
        near(34451.338050, s.Zyy1());
        near(11725.879466, s.Zyy2());
        // Plastic axes: 16.5 up the long leg, 6.68 into it
        near(8 * (16.5 * 16.5 / 2 + 83.5 * 83.5 / 2) + 536 * 12.5, s.Sxx());
        near(100 * (6.68 * 6.68 / 2 + 1.32 * 1.32 / 2) + 536 * 34.82, s.Syy());
        near(64 * 1336 / 3.0, s.Jtorsion());
        near(Math.sqrt(s.Iuu() / 1336), s.ruu());
    }

    @Test
    public void convertUnits() {
        cSectionProperties s = ibeam();
        s.Units("mm");
        s.ConvertUnits("mm_in");
        assertEquals("in", s.Units());
        near(300 / 25.4, s.Depth());
        near(4680 / Math.pow(25.4, 2), s.Area());
        near(493840 / Math.pow(25.4, 3), s.Zxx());
        near(74076000 / Math.pow(25.4, 4), s.Ixx());
        near(1.18265625e11 / Math.pow(25.4, 6), s.Iwarping());

        s.ConvertUnits("in_mm");
        assertEquals("mm", s.Units());
        near(300, s.Depth());
        near(74076000, s.Ixx());

        s.ConvertUnits("mm_cm");
        assertEquals("cm", s.Units());
        near(46.8, s.Area());

        // An unknown code changes nothing
        s.ConvertUnits("cm_ft");
        assertEquals("cm", s.Units());
        near(30, s.Depth());
        near(46.8, s.Area());

        // An angle's constants go with the rest
        cSectionProperties angle = section("L", 100, 75, 0, 0, 0, 8);
        double r0 = angle.Angle_r0(), z0 = angle.Angle_Z0(), bw = angle.Angle_Bw();
        angle.Units("mm");
        angle.ConvertUnits("mm_cm");
        near(r0 / 10, angle.Angle_r0());
        near(z0 / 10, angle.Angle_Z0());
        near(bw / 10, angle.Angle_Bw());
    }

    @Test
    public void designationLookup() {
        cSectionProperties s = new cSectionProperties();
        s.ID("310UC118");
        assertEquals("310UC118", s.ID());
        assertEquals("I", s.Shape());
        assertEquals("UC", s.Descriptor());
        assertEquals(0, s.SectionType());

        // The longest matching code wins
        cSectionProperties box = new cSectionProperties();
        box.ID("200x100RHSF");
        assertEquals("RHSF", box.Descriptor());
        assertEquals("[]", box.Shape());
        assertEquals(4, box.SectionType());

        // European names map onto the British descriptors
        cSectionProperties ipe = new cSectionProperties();
        ipe.ID("ipe300");
        assertEquals("UB", ipe.Descriptor());
        assertEquals("I", ipe.Shape());

        cSectionProperties unknown = new cSectionProperties();
        unknown.ID("foo");
        assertEquals("invalid section", unknown.ID());
        // An earlier good ID lends nothing to a bad one
        s.ID("foo");
        assertEquals("invalid section", s.ID());
    }

    @Test
    public void effectiveRadiiOfGyration() {
        // Flange 150 x 10 with a sixth of the 280 web
        double tc = 280 / 6.0;
        near(Math.sqrt((10 * Math.pow(150, 3) / 12 + tc * 216 / 12) / (1500 + 6 * tc)), ibeam().rtSymmetricIbeam());

        cSectionProperties s = ibeam();
        double lx = 3000;
        double iw = (150 * 2 * 1000 + 300 * 216) / 3.0;
        near(Math.sqrt(5630040 / (2 * 493840.0) * Math.sqrt(300 * 300 + 0.156 * lx * lx * iw / 5630040)),
                (Double) s.rtAISC_WSD_SymmetricIbeam(lx));

        // Flange 100 x 5 with a sixth of both 190 webs, each 47.5 off the centre line
        double webs = 190 / 6.0;
        double iyy = 5 * 1e6 / 12 + 2 * (webs * 125 / 12 + webs * 5 * 47.5 * 47.5);
        near(Math.sqrt(iyy / (500 + 2 * 5 * webs)), section("[]", 200, 100, 5, 100, 5, 5).rtRHSsection());
    }

    @Test
    public void coverPlates() {
        cSectionProperties s = new cSectionProperties();
        // 300 x 150 x 10 x 6 beam with a 200 x 12 plate on top
        near(112712420.338983, s.GetIxIbeamCoverPlate(300, 150, 10, 6, 150, 10, 200, 12));
        // Axis 7.6 into the top flange
        near(707736, s.GetSxIbeamCoverPlate(300, 150, 10, 6, 150, 10, 200, 12));
        // and another below
        near(74076000 + 2 * (200 * 1728 / 12.0 + 2400 * 156 * 156),
                s.GetIxIbeamTwoCoverPlates(300, 150, 10, 6, 150, 10, 200, 12, 200, 12));
        near(552600 + 2 * 2400 * 156, s.GetSxIbeamTwoCoverPlates(300, 150, 10, 6, 150, 10, 200, 12, 200, 12));
    }

    @Test
    public void flangeExtensionPlates() {
        cSectionProperties s = new cSectionProperties();
        // Plates 100 x 10 beside both flanges: flanges 250 wide
        double ix = 2 * (250 * 1000 / 12.0 + 2500 * 145 * 145) + 6 * Math.pow(280, 3) / 12;
        near(ix, s.GetIxIbeamFlangeExtensionPlates(300, 150, 10, 6, 150, 10, 100, 10, 100, 10));
        near(842600, s.GetSxIbeamFlangeExtensionPlates(300, 150, 10, 6, 150, 10, 100, 10, 100, 10));
        // Thicker plates reach down beside the web: 100 x 20 on top, 100 x 15 below
        near(1035933.333333, s.GetSxIbeamFlangeExtensionPlates(300, 150, 10, 6, 150, 10, 100, 20, 100, 15));
    }

    @Test
    public void reducedWeb() {
        cSectionProperties s = ibeam();
        // 100 of web under the top flange, 120 over the bottom one
        s.ReducedSection("I", 300, 150, 10, 150, 10, 6, 100, 100, 20);
        near(4320, s.Area());
        near(149.166667, s.xbar());
        near(73929000, s.Ixx());
        near(490137.016575, s.Zxxt());
        near(495613.407821, s.Zxxb());
        near(490137.016575, s.Zxx());
        near(130.817409, s.rxx());
        // The minor axis stays as it was
        near(5630040, s.Iyy());
    }
}
