#!/usr/bin/env python3
"""Writes the processed data-binding layouts that the generated binding classes bind.

Reads every *BindingImpl (the views' types from the constructor casts, ids from sViewsWithIds,
included layouts from sIncludes), every view binding (ids looked up in bind) and the mappers
(layout names), and writes src/main/res/layout/<name>.xml (root tagged "layout/<name>_0", bound
views "binding_N", views with ids, <include> tags) plus values/ids_databinding.xml and
values/public_databinding.xml (the numeric layout and view ids that the code names literally).
Usage: build/gen_db_layouts.py [--force NAME...]   (run from the worktree; writes absent layouts;
--force rewrites the named layouts if this script wrote them; others may have edited the rest)"""
import os, re, sys, glob, collections

SRC = 'src/main/java'
RES = 'src/main/res'
force = set(sys.argv[sys.argv.index('--force') + 1:]) if '--force' in sys.argv else set()


def ours(path):
    """A layout this script may (re)write: absent, or written by it before (never another's)."""
    if not os.path.exists(path):
        return True
    name = os.path.basename(path)[:-4]
    return name in force and 'Processed data-binding form' in open(path, encoding='utf-8').read(300)


def snake(name):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name)
    s = re.sub(r'(?<=[A-Z])([A-Z][a-z])', r'_\1', s)
    return s.lower()


def read(p):
    return open(p, encoding='utf-8').read()


files = []
for d in ['hk/zenrotec/gogodriver/databinding', 'hk/zenrotec/gogovanchat/databinding', 'app/databinding']:
    files += sorted(glob.glob(os.path.join(SRC, d, '*')))

# ---- layout names and numeric ids ------------------------------------------------------------
layout_ids = {}        # name -> numeric id
class_layout = {}      # BindingImpl class -> layout name
for m in glob.glob(SRC + '/**/DataBinderMapperImpl.java', recursive=True):
    t = read(m)
    idx2id = {int(b): int(a) for a, b in re.findall(r'\.put\((\d{10}),\s*(\d+)\)', t)}
    for case, name, cls in re.findall(
            r'case (\d+):\s*if \("layout/([a-z0-9_]+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', t):
        class_layout[cls] = name
        if int(case) in idx2id:
            layout_ids[name] = idx2id[int(case)]
t = read(SRC + '/app/core3/LayoutIds.java')
for a, n1, b, n2 in re.findall(r'putTwo\((\d+), \w+, "layout/(\w+)_0", (\d+), "layout/(\w+)_0"\)', t):
    layout_ids[n1] = int(a); layout_ids[n2] = int(b)
for a, n in re.findall(r'put\("layout/(\w+)_0", Integer.valueOf\((\d+)\)\)', t):
    layout_ids[a] = int(n)
chat = read(SRC + '/hk/zenrotec/gogovanchat/ChatResources.java')


def rclass(t, kind):
    m = re.search(r'class ' + kind + r' \{(.*?)\n    \}', t, re.S)
    return {n: int(v) for n, v in re.findall(r'int (\w+) = (\d+);', m.group(1))} if m else {}


for n, v in rclass(chat, 'layout').items():
    layout_ids.setdefault(n, v)
id_names = {}  # numeric -> name
chat_ids = rclass(chat, 'id')
for n, v in rclass(chat, 'id').items():
    id_names[v] = n

# symbolic R.id names used anywhere in the tree: to pick the spelling of a numeric id
sym_ids = set()
for p in glob.glob(SRC + '/**/*.*', recursive=True):
    if p.endswith(('.java', '.kt')):
        sym_ids.update(re.findall(r'\bR\.id\.(\w+)', read(p)))


def id_name_for(num, field):
    if num in id_names:
        return id_names[num]
    cands = [field, snake(field)]
    for c in cands:
        if c in sym_ids:
            return c
    return field


FRAMEWORK = {'View', 'ViewGroup', 'ViewStub'}


def xml_class(cls, imports):
    if cls in FRAMEWORK:
        return cls
    full = imports.get(cls, cls)
    if full.startswith('android.widget.') or full.startswith('android.view.'):
        return full.split('.')[-1] if full.count('.') == 2 else full
    if full.startswith('android.webkit.'):
        return full
    return full


VIEWGROUPS = re.compile(r'(Layout|Group|ScrollView|Toolbar|Card|RecyclerView|Pager|Container|Bar|Frame|View)$')


def is_group(xcls):
    simple = xcls.split('.')[-1]
    if simple in ('View', 'TextView', 'ImageView', 'ImageButton', 'Button', 'EditText', 'Space', 'ProgressBar',
                  'CheckBox', 'Switch', 'RadioButton', 'SeekBar', 'RatingBar', 'WebView', 'ViewStub', 'Spinner',
                  'AppCompatImageView', 'AppCompatTextView', 'SwitchMaterial', 'TextInputEditText', 'MaterialButton',
                  'ShimmerFrameLayout'):
        return simple == 'ShimmerFrameLayout'
    return bool(re.search(r'(Layout|Group|ScrollView|Toolbar|Card|RecyclerView|Pager|Container|Frame)$', simple))


def parse_array(text, kind, fieldvars):
    pass


params_by_name = {}
nobase = {}
layouts = {}   # name -> dict(root, views{idx: (cls, id)}, includes{parent: [(idx, layout)]}, tags)
extra_ids = {}  # numeric id -> name to pin

for p in files:
    base = os.path.basename(p)
    t = read(p)
    imports = {i.split('.')[-1]: i for i in re.findall(r'^import ([\w.]+);?$', t, re.M)}
    if base.endswith('BindingImpl.java') or base.endswith('BindingImpl.kt'):
        cls = base.split('.')[0]
        name = class_layout.get(cls) or snake(cls[:-len('BindingImpl')])
        if 'gogovanchat' in p and not name.startswith('chat'):
            name = snake(cls[:-len('BindingImpl')])
        m = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', t)
        count = int(m.group(1)) if m else 1
        types = {}
        av = re.search(r'Object\[\]\s+(\w+)\s*\)', t) or re.search(r'(\w+)\s*:\s*Array<Any\?>', t)
        arr = av.group(1) if av else 'bindings'
        for c, i in re.findall(r'\(\s*([\w.]+)\s*\)\s*' + arr + r'\[(\d+)\]', t):
            types[int(i)] = c
        for i, c in re.findall(arr + r'\[(\d+)\]\s+as\??\s+([\w.]+)', t):
            types[int(i)] = c
        ids = {}
        for a, i in re.findall(r'\.put\(\s*([\w.]+)\s*,\s*(\d+)\s*\)', t):
            i = int(i)
            if re.fullmatch(r'\d{10}', a):
                num = int(a)
                # field: the binding field fed by bindings[i]
                field = None
                fm = re.search(r'(?:this\.)?(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*' + arr + r'\[%d\]' % i, t)
                if fm:
                    field = fm.group(1)
                if not field:
                    # super constructor order: match the abstract class's constructor parameters
                    field = None
                ids[i] = ('num', num, field)
            elif '.id.' in a:
                ids[i] = ('sym', a.split('.')[-1], None)
        includes = collections.defaultdict(list)
        for im in re.finditer(r'\b(?:sIncludes|includes)\s*\.\s*(?:a|setIncludes)\((.*?)\)\s*;?\s*\n', t, re.S):
            body = im.group(1)
            parent = int(re.match(r'\s*(\d+)', body).group(1))
            ints = re.findall(r'(?:new int\s*\[\s*\]\s*\{|intArrayOf\()([^})]*)[})]', body)
            strs = re.findall(r'(?:new String\s*\[\s*\]\s*\{|arrayOf\()([^})]*)[})]', body)
            if not strs:
                for var in re.findall(r'(\w+)\s*\)?\s*$', body) + re.findall(r',\s*(\w+)\s*(?=[,)]|$)', body):
                    vm = re.search(r'\b' + var + r'\s*=\s*(?:(?:new String\s*\[\s*\]\s*)?\{|arrayOf\()([^})]*)[})]', t)
                    if vm and '"' in vm.group(1):
                        strs = [vm.group(1)]
                        break
            idx = [int(x) for x in re.findall(r'\d+', ints[0])] if ints else []
            names = re.findall(r'"(\w+)"', strs[0]) if strs else []
            lids = re.findall(r'[\w.]+', ints[1]) if len(ints) > 1 else []
            for k, (i, n) in enumerate(zip(idx, names)):
                includes[parent].append((i, n))
                if k < len(lids) and re.fullmatch(r'\d{10}', lids[k]):
                    layout_ids.setdefault(n, int(lids[k]))
        layouts[name] = dict(kind='data', count=count, types=types, ids=ids, includes=includes, cls=cls,
                             imports=imports, src=p)
    elif base.endswith('Binding.java') and not os.path.exists(p[:-5] + 'Impl.java') \
            and not os.path.exists(p[:-5] + 'Impl.kt') and 'rootView' in t:
        cls = base[:-5]
        name = snake(cls[:-len('Binding')])
        m = re.search(r'inflate\(R\.layout\.(\w+)', t)
        if m:
            name = m.group(1)
        m = re.search(r'inflate\((\d{10})', t)
        if m:
            layout_ids.setdefault(name, int(m.group(1)))
        m = re.search(r'inflate\(ChatResources\.layout\.(\w+)', t)
        if m:
            name = m.group(1)
        rm = re.search(r'new ' + cls + r'\(\(\s*([\w.]+)\s*\)\s*rootView', t)
        root = rm.group(1) if rm else 'FrameLayout'
        views = []
        found = re.findall(r'\bid\s*=\s*([\w.]+);\s*(?://[^\n]*\n\s*)*([\w.]+)\s+(\w+)\s*=', t)
        if not found:
            found = [(a, c, var) for c, var, a in re.findall(r'([\w.]+)\s+(\w+)\s*=\s*\(?\s*[\w.]*\s*\)?\s*\w+\.\w+\(\s*(?:rootView\s*,\s*)?([\w.]+)\s*(?:,\s*rootView)?\s*\)', t)]
        for a, c, var in found:
            if c in ('int', 'String') or var == 'id':
                continue
            if re.fullmatch(r'\d{10}', a):
                views.append((c, ('num', int(a), var)))
            elif a.startswith('ChatResources.'):
                views.append((c, ('num', chat_ids[a.split('.')[-1]], var)))
            elif a.startswith('android.R.id.'):
                views.append((c, ('android', a.split('.')[-1], None)))
            elif '.id.' in a:
                views.append((c, ('sym', a.split('.')[-1], None)))
        rootid = None
        rv = re.search(r'([\w.]+)\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*rootView\s*;', t)
        if rv:
            var = rv.group(2)
            if 'gogovanchat' in p and var in chat_ids:
                rootid = ('num', chat_ids[var], var)
            else:
                rootid = ('sym', var, None)
        layouts.setdefault(name, dict(kind='view', root=root, views=views, imports=imports, cls=cls, src=p,
                                      rootid=rootid))
    elif base.endswith('Binding.java'):
        cls = base[:-5]
        m = re.search(r'inflateInternal\(\s*\w+\s*,\s*(\d{10})', t) or re.search(r'\(\w+\)\s*ViewDataBinding\.bind\([^)]*?(\d{10})', t)
        impl = cls + 'Impl'
        name = class_layout.get(impl) or snake(cls[:-len('Binding')])
        if m:
            layout_ids.setdefault(name, int(m.group(1)))
        # field names in constructor order, for numeric ids whose view feeds super(...)
        cm = re.search(r'public ' + cls + r'\(Object \w+,\s*View \w+,\s*int \w+(.*?)\)\s*\{', t, re.S)
        if not cm:
            cm = re.search(r'public ' + cls + r'\(Object \w+,\s*View \w+,\s*int \w+(.*?)\)\s*\{', t, re.S)
        if cm:
            params = re.findall(r'([\w.]+)\s+(\w+)\s*(?:,|$)', cm.group(1))
            params_by_name[name] = [n for _, n in params]
            if not os.path.exists(p[:-5] + 'Impl.java') and not os.path.exists(p[:-5] + 'Impl.kt'):
                # no binding class was written for this layout yet: its views by the fields' names
                nobase[name] = (cls, params, imports)

# Fill numeric-id field names through the super(...) call order.
for name, L in layouts.items():
    if L['kind'] != 'data':
        continue
    t = read(L['src'])
    sm = re.search(r'super\(\s*\w+\s*,\s*\w+\s*,\s*\d+\s*,(.*?)\)\s*[;{]', t, re.S)
    av = re.search(r'Object\[\]\s+(\w+)\s*\)', t) or re.search(r'(\w+)\s*:\s*Array<Any\?>', t)
    arr = av.group(1) if av else 'bindings'
    order = [int(i) for i in re.findall(arr + r'\[(\d+)\]', sm.group(1))] if sm else []
    params = params_by_name.get(name, [])
    for i, (kind, val, field) in list(L['ids'].items()):
        if kind == 'num' and not field and i in order and order.index(i) < len(params):
            L['ids'][i] = (kind, val, params[order.index(i)])

# ---- write ------------------------------------------------------------------------------------
os.makedirs(RES + '/layout', exist_ok=True)
pinned_ids = {}  # name -> numeric
sym_needed = set()
num_name = {}


def idref(spec):
    kind, val, field = spec
    if kind == 'sym':
        sym_needed.add(val)
        return '@+id/' + val
    if kind == 'android':
        return '@android:id/' + val
    if val in num_name:
        return '@+id/' + num_name[val]
    nm = id_name_for(val, field or ('view_%d' % val))
    if nm in pinned_ids and pinned_ids[nm] != val:
        nm = nm + '_%d' % val
    pinned_ids[nm] = val
    num_name[val] = nm
    return '@+id/' + nm


def attrs(xcls):
    vertical = ' android:orientation="vertical"' if xcls == 'LinearLayout' else ''
    # a plain view (a divider) that wraps its content takes all the room that a column leaves
    height = '1dp' if xcls == 'View' else 'wrap_content'
    return 'android:layout_width="match_parent" android:layout_height="%s"' % height + vertical


# groups that draw their children over one another (a scroll view holds one child): a root of these
# types gets a plain (unbound) vertical linear layout between it and its views
STACKING = ('ScrollView', 'FrameLayout', 'CoordinatorLayout', 'ConstraintLayout', 'RelativeLayout', 'Card',
            'CardView', 'MaterialCardView', 'DrawerLayout')


def column(body):
    return ['    <LinearLayout %s>' % attrs('LinearLayout')] + ['    ' + l for l in body] + ['    </LinearLayout>']


written = []
ANDROID = 'xmlns:android="http://schemas.android.com/apk/res/android"'
for name, L in sorted(layouts.items()):
    out = RES + '/layout/' + name + '.xml'
    write = ours(out)
    imports = L['imports']
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Processed data-binding form: the views and ids that ' + L['cls'] + ' binds. -->']
    if L['kind'] == 'view':
        root = xml_class(L['root'], imports)
        rid = ' android:id="%s"' % idref(L['rootid']) if L.get('rootid') else ''
        lines.append('<%s %s%s' % (root, ANDROID, rid))
        if root == 'LinearLayout':
            lines.append('    android:orientation="vertical"')
        lines.append('    android:layout_width="match_parent" android:layout_height="wrap_content">')
        body = ['    <%s android:id="%s" %s />' % (xml_class(c, imports), idref(spec), attrs(c)) for c, spec in L['views']]
        lines += column(body) if root.split('.')[-1].endswith(STACKING) and len(body) > 1 else body
        lines.append('</%s>' % root)
    else:
        types, ids, includes = L['types'], L['ids'], L['includes']
        inc_children = {i for lst in includes.values() for i, _ in lst}
        root = xml_class(types.get(0, 'FrameLayout'), imports)
        if root.endswith('Binding'):
            root = 'FrameLayout'
        if root == 'View':  # nothing casts the root: the plainest group that holds its views
            root = 'LinearLayout'
        tag0 = 'layout/%s_0' % name
        children = [i for i in range(1, L['count']) if i not in inc_children]
        rid = ' android:id="%s"' % idref(ids[0]) if 0 in ids else ''
        lines.append('<%s %s%s' % (root, ANDROID, rid))
        if root == 'LinearLayout':
            lines.append('    android:orientation="vertical"')
        lines.append('    android:layout_width="match_parent" android:layout_height="wrap_content"')
        lines.append('    android:tag="%s">' % tag0)

        def inc_lines(parent, ind):
            res = []
            for i, lay in includes.get(parent, []):
                iid = ' android:id="%s"' % idref(ids[i]) if i in ids else ''
                res.append('%s<include layout="@layout/%s"%s />' % (ind, lay, iid))
            return res
        lines += inc_lines(0, '    ')
        scroll = root.split('.')[-1].endswith(STACKING) and len(children) > 1
        body_start = len(lines)
        for i in children:
            c = types.get(i, 'View')
            xc = xml_class(c, imports)
            if xc.endswith('Binding'):
                xc = 'FrameLayout'
            a = ''
            if i in ids and i not in includes:
                a += ' android:id="%s"' % idref(ids[i])
            else:
                if i in ids:
                    a += ' android:id="%s"' % idref(ids[i])
                a += ' android:tag="binding_%d"' % i
            sub = inc_lines(i, '        ')
            if sub:
                lines.append('    <%s%s %s>' % (xc, a, attrs(xc)))
                lines += sub
                lines.append('    </%s>' % xc)
            else:
                lines.append('    <%s%s %s />' % (xc, a, attrs(xc)))
        if scroll:
            lines[body_start:] = column(lines[body_start:])
        lines.append('</%s>' % root)
    if write:
        open(out, 'w').write('\n'.join(lines) + '\n')
        written.append(name)

for name, (cls, params, imports) in sorted(nobase.items()):
    out = RES + '/layout/' + name + '.xml'
    if name in layouts:
        continue
    for c, n in params:
        sym_needed.add(n)
    if not ours(out):
        layouts[name] = None
        continue
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Processed data-binding form: the views of ' + cls + ', by their fields\' names. -->',
             '<FrameLayout %s' % ANDROID,
             '    android:layout_width="match_parent" android:layout_height="wrap_content"',
             '    android:tag="layout/%s_0">' % name]
    body = ['    <%s android:id="@+id/%s" %s />' % (xml_class(c, imports), n, attrs(c)) for c, n in params]
    lines += column(body) if len(body) > 1 else body
    lines.append('</FrameLayout>')
    open(out, 'w').write('\n'.join(lines) + '\n')
    layouts[name] = None
# included layouts that no binding class describes: the tagged root alone
for L in list(layouts.values()):
    if not L or L['kind'] != 'data':
        continue
    for lst in L['includes'].values():
        for i, n in lst:
            out = RES + '/layout/' + n + '.xml'
            if n in layouts or not ours(out):
                continue
            open(out, 'w').write('\n'.join(['<?xml version="1.0" encoding="utf-8"?>',
                '<!-- Processed data-binding form: an included layout; no view of it is bound. -->',
                '<FrameLayout %s' % ANDROID,
                '    android:layout_width="match_parent" android:layout_height="wrap_content"',
                '    android:tag="layout/%s_0" />' % n]) + '\n')
            layouts[n] = None

# values
pub = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- The layout and view ids that the generated binding classes and their callers name as',
       '     numbers: pinned so that the linked resources carry the same ids. -->', '<resources>']
for n, v in sorted(layout_ids.items(), key=lambda x: x[1]):
    if os.path.exists(RES + '/layout/' + n + '.xml'):
        pub.append('    <public type="layout" name="%s" id="0x%08x" />' % (n, v))
for n, v in sorted(pinned_ids.items(), key=lambda x: x[1]):
    pub.append('    <public type="id" name="%s" id="0x%08x" />' % (n, v))
pub.append('</resources>')
open(RES + '/values/public_databinding.xml', 'w').write('\n'.join(pub) + '\n')
ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for n in sorted(set(pinned_ids) | sym_needed):
    ids.append('    <item type="id" name="%s" />' % n)
ids.append('</resources>')
open(RES + '/values/ids_databinding.xml', 'w').write('\n'.join(ids) + '\n')
print('layouts written', len(written), 'pinned layouts', len(layout_ids), 'pinned ids', len(pinned_ids))
