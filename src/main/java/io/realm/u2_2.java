/*
 * Declares accessors whose getters return String, int or boolean and whose setters take one
 * argument of those types. It holds no state or code, so any implementing class must supply every
 * method.
 */
package io.realm;

public interface u2_2 {

	public String t();

	public void G(String s);

	public int Q0();

	public void N2(int i);

	public String r();

	public void g(String s);

	public void s1(String s);

	public void h3(String s);

	public String t0();

	public int a4();

	public void d4(String s);

	public String Y1();

	public String u();

	public void v3(boolean b);
	
	public boolean o2();

	public String U3();

	public void i(String s);

	public String n();

	public void p(String s);

	public void z2(boolean b);

	public String B4();

	public void u2(String s);

	public void I4(int i);

	public boolean N0();

	public String a0();

	public void s4(boolean b);

	public boolean q2();

	public String n0();

	public void b(String s);

	public boolean d1();

	public void T0(boolean b);

	public String Z1();

	public void d5(String s);

	public void u4(String s);

	public String a();

	public void k(String s);

}
