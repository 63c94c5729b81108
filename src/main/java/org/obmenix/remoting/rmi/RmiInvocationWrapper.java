package org.obmenix.remoting.rmi;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * Serves over RMI a target whose interface is not Remote: each invocation runs on the target.
 */
public class RmiInvocationWrapper extends UnicastRemoteObject implements RmiInvocationHandler {

    private static final long serialVersionUID = 1L;

    private final transient Object target;
    private final String targetInterfaceName;

    public RmiInvocationWrapper(Object target, Class<?> targetInterface) throws RemoteException {
        this.target = target;
        this.targetInterfaceName = targetInterface.getName();
    }

    public String getTargetInterfaceName() {
        return targetInterfaceName;
    }

    public Object invoke(RemoteInvocation obj) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return obj.invoke(target);
    }
}
