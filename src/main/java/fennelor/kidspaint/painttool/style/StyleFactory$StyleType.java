/*
 * Enumerates the brush kinds that StyleFactory.createStyle switches on. Each constant carries an
 * int code, readable through getStyleType.
 */
package fennelor.kidspaint.painttool.style;

public enum StyleFactory$StyleType {
    GLOW(0),
    FUDIAO(1),
    PEN(2),
    MAOBI(3),
    GLOWSIMPLE(4),
    TWOLINE(5),
    SHADER(6),
    FANGTOUBI(7),
    JUCHI(8),
    XUXIAN(9),
    ERASE(10),
    MAOSHADER(11),
    CIRCLE(12),
    POINT(13),
    PAINT(14),
    POINT2(15),
    LIGHTPOINT(16),
    STAR(17),
    SWORD(18),
    BRAID(19),
    ROUNDDOT(20),
    BITMAPSTYLE1(21),
    BITMAPSTYLE2(22),
    BITMAPSTYLE3(23),
    BITMAPSTYLE4(24),
    BITMAPSTYLE5(25),
    BITMAPSTYLE6(26),
    BITMAPSTYLE7(27),
    CORNERPATHEFFECTSTYLE(28),
    SHU1(29),
    SHU8(30),
	BITMAPSTYLE8(31),
	STAR3(32),
	STAR4(33),
	FIREWORK(34),
	SPARKLER(35),
	OIL(36),
	CHALK(37),
	COLORSPEN(38),
	GLOWREVERSE(39),
	STARGLOW(40),
	STICKTYPE(41),
	BITMAPCOLOR(42),
	GLOWRANDOM(43),
	BITMAPSHADER(44),
	BITMAPSHUA(45),
	SQUARESTYLE(46),
	DASHSTYLE(47),
	CIRCLESMORE(48),
	FURSTYLE(49),
	MIAOHUI(50),
	CHROMESTYLE(51),
	FURLONGSTYLE(52),
	RIBBONSTYLE(53),
	/**
	 * Codes run without gaps from 0 to 54 in declaration order, so each code equals the constant's
	 * ordinal().
	 */
	SLINKYSTYLE(54);
    /**
     * Set only by the constructor and never changed afterwards.
     */
    final int typeInt;
    
    public final int getStyleType(){
    	return typeInt;
    }
    StyleFactory$StyleType(int t) {
       typeInt = t;
    }
}
