/*
 * Deferred no-argument call whose result depends on kind. Kinds 0 to 14, 18 to 28 and the default
 * return static getters from the Braze and Intercom libraries. Kind 15 returns Boolean.TRUE. Kinds
 * 16 and 17 look up SQLite internals by reflection: kind 16 finds SQLiteDatabase's non-public
 * getThreadSession and makes it accessible, and kind 17 uses the Method held by
 * ThreadSessionAccess.getThreadSessionMethod to find beginTransaction on that method's return
 * type.
 */
package peltenor;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.braze.BrazeUser;
import com.braze.models.inappmessage.InAppMessageBase;

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import lazyvalue.LazyValue;

import sqlitecompat.ThreadSessionAccess;

public final class NoArgSupplier implements Function0 {
    public final int kind;

    public NoArgSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
           case 0:
              return BrazeUser.J();
           case 1: return BrazeUser.m();
           case 2: return BrazeUser.e();
           case 3: return BrazeUser.S();
           case 4: return BrazeUser.Y();
           case 5: return BrazeUser.v();
           case 6: return BrazeUser.T();
           case 7: return BrazeUser.e0();
           case 8: return BrazeUser.y();
           case 9: return BrazeUser.N();
           case 10: return com.braze.f_2.a();
           case 11: return com.braze.f_2.b();
           case 12: return com.braze.z_2.a();
           case 13: return ConversationReducer.a();
           case 14: return ConversationReducer.b();
           // A constant, not a library call; every invoke of kind 15 returns the same
           // Boolean.TRUE.
           case 15: return Boolean.TRUE;
           case 16:
                // Hidden SQLiteDatabase accessor, looked up by reflection; null when unavailable
                Method method = null;
                try {
                    // Passing null as the parameter array asks for the no-argument overload. Any
                    // Throwable from the lookup or from setAccessible is swallowed, and the case
                    // returns null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    // method is assigned only after setAccessible succeeds, so a non-null result
                    // has already been made accessible.
                    method = declaredMethod;
                } catch (Throwable unused) {}
                return method;
          case 17:
               // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session's type
               try {
                   // The lazy value must yield a Method or null. Anything else throws
                   // ClassCastException, which the catch turns into a null return.
                   Method m = (Method)((LazyValue) ThreadSessionAccess.getThreadSessionMethod).getValue();
                   if(m != null) {
                      // The session type comes from the reflected method's return type and is not
                      // named directly, so this code needs no compile-time reference to it.
                      Class cls = m.getReturnType();
                      if(cls != null) {
                         Class intType = int.class;
                         // The order must be exactly int, listener, int, cancellation signal.
                         // getDeclaredMethod fails for any other order, and the case then returns
                         // null.
                         Class parameterTypes[] = {int.class, SQLiteTransactionListener.class, intType, CancellationSignal.class};
                         return cls.getDeclaredMethod("beginTransaction", parameterTypes);
                      }
                   }
               } catch (Throwable unused) {}
               // Reached when the Method or its return type is null, or when any step threw.
               return null;
            case 18: return com.braze.communication.e_2.a();
            case 19: return com.braze.communication.e_2.b();
            case 20: return com.braze.communication.g_2.a();
            case 21: return com.braze.communication.g_2.b();
            case 22: return HomeReducer.a();
            case 23: return InAppMessageBase.g();
            case 24: return InAppMessageBase.h();
            case 25: return InAppMessageBase.k();
            case 26: return InAppMessageBase.j();
            case 27: return InAppMessageBase.e();
            case 28: return InAppMessageBase.i();
            default: return InAppMessageBase.b();
        }
    }
}
