package app.injection3;

/**
 * Combines the listed injector interfaces into one base type and declares no members.
 */
public abstract class AbstractInjectorBase implements bc.a_2.a_3, bc.c_2.c_3, ec.a_2 {}
