/*
 * Checks the function-string evaluator directly: operator precedence and grouping, built-in
 * functions and constants, and which failures are fatal parse errors and which are non-fatal
 * domain errors with a message. Each expression is parsed and evaluated at one x.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class FunctionStringTest
{
    private static double eval( String f, double x ) throws ParseException
    {
        return new FunctionString( f ).evaluateFunctionString( x );
    }

    private static ParseException fails( String f )
    {
        // Evaluates at x = 3, the value that makes each domain case below fail: x - 3 = 0, -x < 0,
        // ln of 0 and sin_inv of 3.
        return assertThrows( ParseException.class, () -> eval( f, 3 ), f );
    }

    @Test
    void operatorsAndGroups() throws Exception
    {
        assertEquals( 14, eval( "2 + 3*4", 0 ) );
        assertEquals( 98, eval( "2*(3+4)^2", 0 ) );
        assertEquals( 7, eval( "(1+(2*(3)))", 0 ) );
        assertEquals( 2, eval( "8/2/2", 0 ) );
        assertEquals( 3, eval( "10-4-3", 0 ) );
        // ^ is taken from left to right, and a monadic minus belongs to its operand.
        assertEquals( 64, eval( "2^3^2", 0 ) );
        assertEquals( 9, eval( "-x^2", 3 ) );
        assertEquals( -6, eval( "2*-3", 0 ) );
        assertEquals( 3, eval( "-(-x)", 3 ) );
        assertEquals( -0.75, eval( "x^2/4-3", 3 ), 1e-12 );
    }

    @Test
    void functionsAndConstants() throws Exception
    {
        assertEquals( 6, eval( "sqrt(16)+abs(-2)", 0 ) );
        // iPart truncates toward zero, so -2.75 gives -2, and fPart keeps the signed remainder
        // -0.75.
        assertEquals( -2, eval( "iPart(-2.75)", 0 ) );
        assertEquals( -0.75, eval( "fPart(-2.75)", 0 ) );
        assertEquals( 1, eval( "sin_deg(90)", 0 ), 1e-12 );
        assertEquals( 5 * Math.sin( 2 ), eval( "5*sin_rad(x)", 2 ), 1e-12 );
        assertEquals( 45, eval( "tan_inv_deg(1)", 0 ), 1e-12 );
        // log is base ten: log(1000) = 3.
        assertEquals( 3, eval( "log(1000)", 0 ), 1e-12 );
        // The variable may be written t as well as x.
        assertEquals( Math.cosh( 1 ), eval( "cosh(t)", 1 ), 1e-12 );
        // Lower-case e is Euler's number; upper-case E writes a power of ten.
        assertEquals( 1, eval( "ln(e)", 0 ), 1e-12 );
        assertEquals( Math.E, eval( "e", 0 ) );
        assertEquals( 150, eval( "1.5E+2", 0 ) );
        assertEquals( 0.03, eval( "1.5E-2*2", 0 ), 1e-12 );
        assertEquals( 2 * Math.PI, eval( "2*pi", 0 ) );
        // A group that overflows stays infinite and is not read as the variable.
        assertEquals( 0, eval( "1/cosh(1000)", 2 ) );
    }

    @Test
    void parseErrorsAreFatalAndDomainErrorsAreNot()
    {
        // Empty input, unbalanced or misordered parentheses, a trailing operator and an unknown
        // variable name must all be fatal.
        for( String f : new String[] { " ", "(x", "x)(", ")x(", "x+", "2*y" } )
            assertTrue( fails( f ).isFatal(), f );
        String[][] domain = { { "1/(x-3)", "Division by 0.0." },
                              { "sqrt(-x)", "Square root of negative number." },
                              { "ln(x-3)", "Invalid domain for ln." },
                              { "sin_inv_rad(x)", "Invalid domain for sin_inv_rad." } };
        for( String[] d : domain )
        {
            ParseException e = fails( d[0] );
            assertFalse( e.isFatal(), d[0] );
            assertEquals( d[1], e.getMessage() );
        }
    }
}
