package org.obmenix.remoting.rmi;

import java.lang.reflect.InvocationTargetException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.springframework.remoting.support.RemoteInvocation;

public interface RmiInvocationHandler extends Remote {

    String getTargetInterfaceName() throws RemoteException;

    /**
     * Spring's RemoteInvocation carries the method name, parameter types and arguments, and is
     * serialized to reach the server.
     */
    Object invoke(RemoteInvocation obj) throws RemoteException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException;
}
