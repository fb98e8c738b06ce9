/*
 * On success, list gets null inserted at index 0 and is sent through reply. On failure, reply
 * receives l_2.a(error) rather than the list.
 */
package firebase.core;

import java.util.ArrayList;

import firebase.core.l_2;
import zi.a_2;

public class VoidResultListenerTwo implements l_2.h_2<Void> {
    public final ArrayList list;
    public final a_2.e_2 reply;

    public VoidResultListenerTwo(ArrayList list, a_2.e_2 reply) {
        this.list = list;
        this.reply = reply;
    }

    @Override
    public void a(Void result) {
        list.add(0, null);
        reply.a(list);
    }

    @Override
    public void b(Throwable error) {
        reply.a(l_2.a(error));
    }
}
