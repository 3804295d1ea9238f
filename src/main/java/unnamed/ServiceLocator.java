/*
 * Does ARouter's field injection and service lookup with plain reflection and one Gson-backed
 * service, held by an eager singleton. Callers take getInstance, then call inject to fill
 * @Autowired fields or navigation to fetch the serializer.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter's inject/navigation(service) for this app: ARouter's runtime finds no route tables here,
 * so inject runs the generated Target$$ARouter$$Autowired class itself, and the one service asked
 * for, SerializationService, is Gson.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final SerializationService json = new GsonSerializationService();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the generated syringe named after the runtime class of target, so a subclass gets its
     * own generated class. A missing class means there is nothing to inject, while instantiation
     * or access failures surface as RuntimeException.
     */
    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no @Autowired fields in this class
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return service.isInstance(json) ? (T) json : null;
    }

    static class GsonSerializationService implements SerializationService {
        private final Gson gson = new Gson();

        @Override
        public <T> T json2Object(String input, Class<T> clazz) {
            return gson.fromJson(input, clazz);
        }

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }

        /**
         * Nothing to set up here, because Gson needs no context.
         */
        @Override
        public void init(Context context) {
        }
    }
}
