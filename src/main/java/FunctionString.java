import java.util.ArrayList;

/**
 * Holds a whitespace-free function of x and evaluates it. Innermost parenthesised groups are
 * reduced to numbers and written back into the string, then the flat expression is evaluated with
 * ^ before * and /, before + and -.
 */
public class FunctionString
{
   // Private member fields:
   private char[] basicOperators;
   private String fs;


   // Constructor:
   public FunctionString
   (
      String s
   )
   throws ParseException
   {
      char c = '\0';
      StringBuffer sb = null;
      int i, k;
      int npLeft, npRight;
      String s1 = null;
      String lineSep = System.lineSeparator();

      // Squeeze out white space from s --
      sb = new StringBuffer();
      k = s.length();

      for (i = 0;i < k;i++){
         c = s.charAt(i);
         if (! Character.isWhitespace(c))
            sb.append(c);
      }
      fs = sb.toString();

      k = fs.length();

      if (k == 0)
         throw new ParseException("Function string is empty.",true);

      // An odd total can never balance, so this fails fast. Equal counts are checked below, and a
      // ')' before its '(' is only caught by getDepthArray during evaluation.
      if (getNumParentheses(fs) % 2 != 0){
         s1 = "Unbalanced parentheses in" + lineSep + "\"" + fs + "\".";
         throw new ParseException(s1,true);
      }

      npLeft = 0;
      npRight = 0;

      for (i = 0;i < k;i++){
         c = fs.charAt(i);
         if (c == '(')
            npLeft++;
         if (c == ')')
            npRight++;
      }

      if (npLeft != npRight){
         s1 = "Unbalanced parentheses in" + lineSep + "\"" + fs + "\".";
         throw new ParseException(s1,true);
      }

      initBasicOperators();
   }



   // Public methods:
   public double evaluateFunctionString
   (
      double x
   )
   throws ParseException
   {
      double dblValue = 0.0;              // default
      ArrayList<String>  functNames = null;
      ArrayList<Integer> numStarts = null;
      ArrayList<Integer> numStops = null;
      String s = null;

      if (getNumParentheses(fs) == 0){
         dblValue = evaluateExpressionWithNoParentheses(fs,x);
      }
      else {
         // s instead of fs is now the master string:
         s = fs + "+0";                 // trailing "+0" lets the last group close at depth 0

         int[] da = getDepthArray(s);   // depth array
         int k = da.length;
         int maxDepth = getMaxDepth(da);
         dblValue = 0.0;                // default in case of errors
         int a = 0;
         int j = 0;
         String s1 = null;
         double[] va = null;
         int end = 0;
         String fName = null;
         String a1 = null;
         String[] a2 = SupportedFunctions.getMathFunctions();
         int n = a2.length;
         boolean foundLeftP = false;
         int i = 0;

         // Going to run through the string from top depth layer down to depth 0 -

         for (int depth = maxDepth;depth > 0;depth--){
            // Each pass replaces every group at this depth. For "sqrt(4)*2+0" the group spans
            // indices 4..6, "4" evaluates to 2.0, the start moves back over "sqrt" to 0, and the
            // string becomes "2.0*2+0".
            functNames = new ArrayList<String>();
            numStarts = new ArrayList<Integer>();
            numStops = new ArrayList<Integer>();

            for (i = 0;i < k;i++){
               if (da[i] == depth){
                  // A group opens at the first character of this depth after a lower one, and that
                  // character is its '('.
                  if (! foundLeftP){
                     foundLeftP = true;
                     fName = null;

                     // The first supported name ending right before the '(' wins, in the order
                     // getMathFunctions returns them.
                     for (j = 0;j < n;j++){
                        a1 = a2[j];
                        a = i - a1.length();

                        if (a < 0)
                           continue;

                        a1 = s.substring(a,i);
                        if (a1.equals(a2[j])){
                           // Found the name of the function:
                           fName = a1;
                           break;
                        }
                     }

                     if (fName == null)
                        functNames.add("none");
                     else
                        functNames.add(fName);

                     numStarts.add(i);
                  }
               }

               else if (da[i] == depth - 1){
                  if (foundLeftP){
                     foundLeftP = false;
                     // i is the first character back at the lower depth, so i - 1 is the group's
                     // ')'.
                     numStops.add(i - 1);
                  }
               }
            }

            // sa is the string array of values, va
            // is the array of double value equivalents of the
            // string numbers:
            a = numStarts.size();         // equals size of numStops
            String[] sa = new String[a];
            va = new double[a];
            j = 0;
            String s2 = null;

            for (i = 0;i < a;i++){
               j = numStarts.get(i);
               // These bounds exclude both parentheses.
               s2 = s.substring(j + 1,numStops.get(i));
               va[i] = evaluateExpressionWithNoParentheses(s2,x);

               // Now use the functName found just prior to the numStart index:
               s1 = functNames.get(i);
               if (s1.equals("none")){
                  ;           // no function call so do nothing
               }
               else {
                  va[i] = evaluateFunction(s1,va[i]);
                  // Moving the start back over the name makes the rebuild below replace
                  // "name(...)" rather than only "(...)".
                  j -= s1.length();
                  numStarts.set(i,j);
               }

               // Double.toString can give forms like "-3.0" or "1.0E-5". The operator scan treats
               // a sign after 'E', or right after another operator, as part of the number.
               sa[i] = numberString(va[i]);
            }

            // Now build the string with the va[] number
            // replacing the "(...)" of stuff which starts
            // at numStarts[i] and ends at numStops[i]:
            j = numStarts.get(0);
            s1 = s.substring(0,j);

            for (i = 0;i < a;i++){
               s1 += sa[i];
               j = numStops.get(i);
               j++;
               if (i == a - 1)
                  end = k;
               else
                  end = numStarts.get(i + 1);
               s1 += s.substring(j,end);
            }

            s = s1;

            // Prepare for the next layer down:
            k = s.length();
            // The rebuilt string is rescanned because its positions no longer match the old depth
            // array.
            da = getDepthArray(s);
         }

         // There are no parentheses left, so:
         dblValue = evaluateExpressionWithNoParentheses(s,x);
      }

      return dblValue;
   }



   // Private methods:
   private static int[] getDepthArray
   (
      String fs
   )
   throws ParseException
   {
      // Both parentheses of a group carry the group's depth, since '(' is marked after
      // incrementing and ')' before decrementing. "(1+(2))" gives 1,1,1,2,2,2,1.
      int[] ia = null;
      char c;
      int depth, i, k;
      String s = null;
      String lineSep = System.lineSeparator();

      k = fs.length();

      if (k == 0)
         throw new ParseException("Function string is empty.",true);

      ia = new int[k];
      depth = 0;

      for (i = 0;i < k;i++){
         c = fs.charAt(i);
         if (c == '('){
            ia[i] = ++depth;
         }

         else if (c == ')'){
            ia[i] = depth;
            depth--;
            if (depth < 0){
               // This is the case where there are more closing
               // parentheses than opening ones continuing through
               // to the end of the function string:
               s = "Unbalanced parentheses in" + lineSep + "\"" + fs + "\".";
               throw new ParseException(s,true);
            }
         }
         else {
            ia[i] = depth;
         }
      }

      if (depth != 0){
         // This is the case where there are more opening
         // parentheses than closing ones continuing through
         // to the end of the function string:
         s = "Unbalanced parentheses in" + lineSep + "\"" + fs + "\".";
         throw new ParseException(s,true);
      }

      return ia;
   }


   /**
    * Returns -1 for an empty array, but getDepthArray never returns one.
    */
   private static int getMaxDepth
   (
      int[] ia
   )
   {
      int i, k, maxD;

      maxD = -1;
      k = ia.length;

      for (i = 0;i < k;i++)
         if (ia[i] > maxD)
            maxD = ia[i];

      return maxD;
   }


   private static int getNumParentheses
   (
      String s
   )
   {
      char c = '\0';
      int count = 0;                      // default
      int i, j;

      j = s.length();

      for (i = 0;i < j;i++){
         c = s.charAt(i);
         if ((c == '(') || (c == ')'))
            count++;
      }

      return count;
   }


   private double evaluateExpressionWithNoParentheses
   (
      String s,
      double x
   )
   throws ParseException
   {
      char c = '\0';
      double dblValue = 0.0;              // default
      ArrayList<Double> va = null;
      int i, k, numOpValues, numOps, nv;
      int a = 0;
      ArrayList<Integer> opLocs = null;
      int j = 0;
      ArrayList<String> firstSplit = null;

      k = s.length();
      if (k == 0)
         throw new ParseException("Cannot parse empty expression.",true);

      numOpValues = 0;
      // Does it contain operators?
      for (i = 0;i < k;i++){
         c = s.charAt(i);

         for (j = 0;j < basicOperators.length;j++){
            if (c == basicOperators[j]){
               // An operator at index 0 is always counted. One directly after 'E' is an exponent
               // sign and is not counted.
               if (i - 1 == -1){
                  numOpValues++;
                  break;
               }

               if (s.charAt(i - 1) == 'E')
                  break;

               numOpValues++;
               break;
            }
         }
      }

      if (numOpValues == 0){
         dblValue = parseNumber(s,x);
      }
      else {
         opLocs = new ArrayList<Integer>();
         numOps = 0;

         for (i = 0;i < k;i++){
            c = s.charAt(i);
            for (j = 0;j < basicOperators.length;j++){
               if (c == basicOperators[j]){
                  if (i - 1 == -1){
                     opLocs.add(i);
                     numOps++;
                     break;
                  }

                  if (s.charAt(i - 1) == 'E')
                      break;

                  opLocs.add(i);
                  numOps++;
                  break;
               }
            }
         }
         // rule out monadic + or - (an operator at the start
         // or right after another operator):
         ArrayList<Integer> polish = new ArrayList<Integer>();
         i = -1;

         for (j = 0;j < numOps;j++){
            a = opLocs.get(j);
            // For an operator at index 0 or right after another operator, + or - is dropped so it
            // stays in the operand ("2*-3" splits into "2" and "-3"). Any other operator is kept.
            if (a == i + 1){
               c = s.charAt(a);
               if ((c == '+') || (c == '-'))
                  ;
               else
                  polish.add(a);
            }
            else {
               polish.add(a);
            }
            i = a;
         }
         opLocs = polish;
         polish = null;
         numOps = opLocs.size();
         nv = numOps + 1;
         i = -1;
         firstSplit = new ArrayList<String>();

         // nv operands lie around the nv - 1 operators, and the last one runs to the end of s.
         for (j = 0;j < nv;j++)
         {
            if (j == nv - 1)
               firstSplit.add(s.substring(i + 1));
            else
            {
               a = opLocs.get(j);
               firstSplit.add(s.substring(i + 1,a));
            }
            i = a;
         }

         va = new ArrayList<Double>();
         for (i = 0;i < nv;i++)
            va.add(parseNumber(firstSplit.get(i),x));

         // Don't worry about monadic minus sign since parseNumber()
         // takes care of that:
         // From left to right get exponentials:
         for (i = 0;i < numOps;i++)
         {
            a = opLocs.get(i);
            c = s.charAt(a);

            if (c == '^')
            {
               double base = va.get(i);
               double expnt = va.get(i + 1);
               double expValue = Math.pow(base,expnt);

               // Map this value onto next index in sequence va and
               // remove va[i]:
               opLocs.remove(i);
               // The result takes the right operand's slot and the left one is removed, so va
               // stays one longer than opLocs. i-- revisits the same index. Working left to right,
               // "2^3^2" gives 64.
               va.set(i + 1,expValue);

               va.remove(i);
               i--;
               numOps--;
               nv--;
            }
         }

         // From left to right get products and quotients:
         for (i = 0;i < numOps;i++)
         {
            a = opLocs.get(i);
            c = s.charAt(a);

            if ((c == '*') || (c == '/'))
            {
               double dd1 = va.get(i);
               double dd2 = va.get(i + 1);
               double d3;

               if (c == '/')
               {
                  // A zero divisor throws instead of producing an infinity.
                  if (dd2 == 0.0)
                     throw new ParseException("Division by 0.0.",false);

                  d3 = dd1 / dd2;
               }
               else
               {
                  d3 = dd1 * dd2;
               }

               // Map this value onto next index in sequence va and
               // remove va[i]:
               opLocs.remove(i);   // remove * or / operator
               va.set(i + 1,d3);

               va.remove(i);
               i--;
               numOps--;
               nv--;
            }
         }

         // From left to right get sum and differences:
         for (i = 0;i < numOps;i++)
         {
            a = opLocs.get(i);
            c = s.charAt(a);

            if ((c == '+') || (c == '-'))
            {
               double dd1 = va.get(i);
               double dd2 = va.get(i + 1);
               double d3;

               if (c == '+')
               {
                  d3 = dd1 + dd2;
               }
               else
               {
                  d3 = dd1 - dd2;
               }

               // Map this value onto next index in sequence va and remove va[i]:
               opLocs.remove(i);   // remove + or - operator
               va.set(i + 1,d3);

               va.remove(i);
               i--;
               numOps--;
               nv--;
            }
         }

         dblValue = va.get(0);
      }

      return dblValue;
   }


   // Number string used when substituting an evaluated
   // sub-expression back into the function string:
   private String numberString
   (
      double d
   )
   {
      return Double.toString(d);
   }


   private double evaluateFunction
   (
      String name,
      double d
   )
   throws ParseException
   {
      double rValue = 0.0;                // default
      double dummySign = 0.0;
      double dummyAbsValue = 0.0;
      double dummyEPart = 0.0;
      double dummyFPart = 0.0;

      if (name.equals("abs"))
      {
         rValue = Math.abs(d);
      }
      else if (name.equals("sign"))
      {
         rValue = Math.signum(d);
      }
      else if (name.equals("sqrt"))
      {
         if (d < 0.0)
            throw new ParseException("Square root of negative number.",false);

         rValue = Math.sqrt(d);
      }
      else if (name.equals("iPart"))
      {
         // Truncates toward zero: -2.75 gives -2.0 here and -0.75 in fPart.
         dummySign = Math.signum(d);
         dummyAbsValue = Math.abs(d);
         dummyEPart = Math.floor(dummyAbsValue);
         rValue = dummySign * dummyEPart;
      }
      else if (name.equals("fPart"))
      {
         dummySign = Math.signum(d);
         dummyAbsValue = Math.abs(d);
         dummyEPart = Math.floor(dummyAbsValue);
         dummyFPart = dummyAbsValue - dummyEPart;
         rValue = dummySign * dummyFPart;
      }
      else if (name.equals("sin_deg"))
      {
         rValue = Math.sin(Math.toRadians(d));
      }
      else if (name.equals("sin_rad"))
      {
         rValue = Math.sin(d);
      }
      else if (name.equals("cos_deg"))
      {
         rValue = Math.cos(Math.toRadians(d));
      }
      else if (name.equals("cos_rad"))
      {
         rValue = Math.cos(d);
      }
      else if (name.equals("tan_deg"))
      {
         rValue = Math.tan(Math.toRadians(d));
      }
      else if (name.equals("tan_rad"))
      {
         rValue = Math.tan(d);
      }
      else if (name.equals("sin_inv_deg"))
      {
         if ((d < -1.0) || (d > 1.0))
            throw new ParseException("Invalid domain for sin_inv_deg.",false);

         rValue = Math.toDegrees(Math.asin(d));
      }
      else if (name.equals("sin_inv_rad"))
      {
         if ((d < -1.0) || (d > 1.0))
            throw new ParseException("Invalid domain for sin_inv_rad.",false);

         rValue = Math.asin(d);
      }
      else if (name.equals("cos_inv_deg"))
      {
         if ((d < -1.0) || (d > 1.0))
            throw new ParseException("Invalid domain for cos_inv_deg.",false);

         rValue = Math.toDegrees(Math.acos(d));
      }
      else if (name.equals("cos_inv_rad"))
      {
         if ((d < -1.0) || (d > 1.0))
            throw new ParseException("Invalid domain for cos_inv_rad.",false);

         rValue = Math.acos(d);
      }
      else if (name.equals("tan_inv_deg"))
      {
         rValue = Math.toDegrees(Math.atan(d));
      }
      else if (name.equals("tan_inv_rad"))
      {
         rValue = Math.atan(d);
      }
      else if (name.equals("ln"))
      {
         if (d <= 0.0)
            throw new ParseException("Invalid domain for ln.",false);

         rValue = Math.log(d);
      }
      else if (name.equals("log"))
      {
         if (d <= 0.0)
            throw new ParseException("Invalid domain for log.",false);

         rValue = Math.log10(d);
      }
      else if (name.equals("sinh"))
      {
         rValue = Math.sinh(d);
      }
      else if (name.equals("cosh"))
      {
         rValue = Math.cosh(d);
      }
      else if (name.equals("tanh"))
      {
         rValue = Math.tanh(d);
      }

      return rValue;
   }


   private double parseNumber
   (
      String s,
      double x
   )
   throws ParseException
   {
      int a = ' ';              // first character; '-' for a monadic minus sign
      double rValue = 0.0;

      if (s.length() == 0)
         throw new ParseException("Cannot parse empty number.",true);

      // A lowercase e anywhere means Euler's number. Double.toString writes exponents with
      // uppercase E, so those reach parseDouble. For e, pi and the variable, the only sign
      // honoured is a leading '-'.
      if (s.contains("e")){
         rValue = Math.E;
         a = s.charAt(0);
      }
      else if (s.contains("pi")){
         rValue = Math.PI;
         a = s.charAt(0);
      }
      else if ((s.contains("x") || s.contains("q") || s.contains("t")) && ! s.endsWith("Infinity")){
         // Any of x, q or t stands for the argument x. An infinite group value is written back
         // as "Infinity", which parseDouble reads.
         a = s.charAt(0);
         rValue = x;
      }
      else {
         try {
            // A minus before a group whose value is negative leaves "--" in front of the number,
            // and the two signs cancel.
            rValue = Double.parseDouble(s.startsWith("--") ? s.substring(2) : s);
         }
         catch (NumberFormatException e) {
            throw new ParseException("Cannot parse the number \"" + s + "\".",true);
         }
      }

      if (a == '-'){
         // Fix-up the sign:
         rValue = -rValue;
      }

      return rValue;
   }


   private void initBasicOperators()
   {
      basicOperators = new char[5];
      basicOperators[0] = '+';
      basicOperators[1] = '-';
      basicOperators[2] = '*';
      basicOperators[3] = '/';
      basicOperators[4] = '^';
   }
}
